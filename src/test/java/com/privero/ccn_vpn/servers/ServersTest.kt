/*
 * Checks the server lists the app shows, along with the paging source and adapters behind them. It
 * runs under Robolectric on a screen 1200dp tall, so the rows the tests count fit on screen and
 * are laid out. The UI tests launch the app, reach the servers screen, wait for the lists to fill,
 * read row titles and tap rows, and finish on Home to check the chosen name. One test calls
 * ServerListPagingSource.load directly, and another feeds fixed PagingData to AdapterServer and
 * binds view holders by hand. Every wait goes through await, which asserts that AppHost.idleUntil
 * returned true within a 30,000 limit.
 */
package com.privero.ccn_vpn.servers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterServer
import com.privero.ccn_vpn.data.adapter.AdapterState
import com.privero.ccn_vpn.data.model.servers.Country
import com.privero.ccn_vpn.data.model.servers.PingNumbers
import com.privero.ccn_vpn.data.model.servers.ServerData
import com.privero.ccn_vpn.data.model.servers.VirtualNetwork
import com.privero.ccn_vpn.data.network.Api
import com.privero.ccn_vpn.data.pagingSource.ServerListPagingSource
import com.privero.ccn_vpn.ui.AllServersFragment
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.ui.ServersFragment
import com.privero.ccn_vpn.utils.ads.MultiAdsValue
import com.skydoves.androidveil.VeilRecyclerFrameView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ServersTest {
    private fun FragmentActivity.view() = AppHost.screen(this).requireView()
    private fun FragmentActivity.list(id: Int) = view().findViewById<VeilRecyclerFrameView>(id)!!.getRecyclerView()
    /**
     * Only rows the RecyclerView has laid out are returned, not every item in its adapter.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Rows with no title view or no title text are skipped, so the result lists only the rows that
     * show a name.
     */
    private fun names(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }
    private fun tap(list: RecyclerView, name: String) =
        rows(list).first { it.findViewById<TextView>(R.id.title)?.text == name }.performClick()
    private fun await(done: () -> Boolean) = assertTrue(AppHost.idleUntil(30_000, done))
    /**
     * Each UI test ends with this: Home must become the screen, and its textAddress must show the
     * name of the tapped server or state.
     */
    private fun FragmentActivity.homeShows(): String {
        await { AppHost.screen(this) is HomeFragment }
        return view().findViewById<TextView>(R.id.textAddress)!!.text.toString()
    }

    @Test
    fun serversTabShowsEachSectionAndATappedStateIsSelected() {
        val activity = AppHost.launch()
        // Child 1 of the bottom navigation is taken as the servers item.
        activity.findViewById<ViewGroup>(R.id.bottomNavigation)!!.getChildAt(1).performClick()
        await { AppHost.screen(activity) is ServersFragment }
        val free = activity.list(R.id.recyclerFreeServers)
        val streaming = activity.list(R.id.recyclerStreamingServers)
        val premium = activity.list(R.id.recyclerPremiumServers)
        await { free.childCount == 3 && streaming.childCount == 2 && premium.childCount == 3 }
        // The free preview shows three servers, while See all (in the next test) lists four, so
        // the preview holds back the rest.
        assertEquals(listOf("United States", "Germany", "Japan"), names(free))
        assertEquals(listOf("United Kingdom", "Canada"), names(streaming))
        assertEquals(listOf("United States", "Singapore", "Japan"), names(premium))

        tap(free, "United States")
        // The state list is looked up again on each call, because the row at index 0 can be
        // rebound while the list changes.
        val states = { rows(free)[0].findViewById<RecyclerView>(R.id.recyclerState)!! }
        await { states().isShown && states().childCount == 2 }
        assertEquals(listOf("New York", "Dallas"), names(states()))
        val expanded = {
            free.itemAnimator!!.endAnimations()
            rows(free).filter { it.findViewById<RecyclerView>(R.id.recyclerState)!!.isShown }.map { it.findViewById<TextView>(R.id.title)!!.text }
        }
        tap(free, "Japan")
        // Opening Japan closes United States: only one row is expanded at a time.
        await { expanded() == listOf("Japan") }
        tap(free, "United States")
        await { expanded() == listOf("United States") && states().childCount == 2 }
        tap(states(), "Dallas")
        // Tapping a state selects it, and Home shows the state's name rather than the country's.
        assertEquals("Dallas", activity.homeShows())
    }

    @Test
    fun seeAllShowsTheSectionsServersAndATapReturnsHome() {
        val activity = AppHost.launch()
        activity.view().findViewById<View>(R.id.btnServerList)!!.performClick()
        await { AppHost.screen(activity) is ServersFragment }
        val sections = listOf(
            Triple(R.id.btnSeeAllFree, "Free Servers", listOf("United States", "Germany", "Japan", "Netherlands")),
            Triple(R.id.btnSeeAllPremium, "Premium Servers", listOf("United States", "Singapore", "Japan")),
            Triple(R.id.btnSeeAllStreaming, "Streaming Servers", listOf("United Kingdom", "Canada"))
        )
        for ((button, title, servers) in sections) {
            // After the first pass the screen is still AllServersFragment, so Back returns to the
            // servers screen before the next section's button is pressed.
            if (AppHost.screen(activity) is AllServersFragment) activity.view().findViewById<View>(R.id.btnBack)!!.performClick()
            await { AppHost.screen(activity) is ServersFragment }
            activity.view().findViewById<View>(button)!!.performClick()
            // The wait covers both the screen and the names, since the list fills asynchronously
            // after navigation.
            await { AppHost.screen(activity) is AllServersFragment && names(activity.list(R.id.recyclerServers)) == servers }
            assertEquals(title, activity.view().findViewById<TextView>(R.id.titleBar)!!.text)
        }
        tap(activity.list(R.id.recyclerServers), "Canada")
        assertEquals("Canada", activity.homeShows())
    }

    @Test
    fun emptySeeAllShowsNoData() {
        AppHost.pointAtBackend()
        AppHost.provideVpnService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigates straight to See all with the streaming, paid and gaming flags all on. The test
        // expects no server to match that mix, so the list stays empty.
        activity.findNavController(R.id.fragmentContainerMain).navigate(R.id.allServersFragment,
            bundleOf("isStreaming" to true, "isPaid" to true, "isGaming" to true, "title" to "Paid streaming"))
        val noData = { activity.view().findViewById<View>(R.id.textNoData)!! }
        await { AppHost.screen(activity) is AllServersFragment && noData().isShown }
        assertEquals(0, activity.list(R.id.recyclerServers).childCount)
    }

    @Test
    fun previewsLoadOnePageAndSeeAllPagesToTheLast() = runBlocking {
        AppHost.pointAtBackend()
        val api = Api(RuntimeEnvironment.getApplication())
        // The Refresh key is the page number, with null meaning the first page, and 2 is the load
        // size. The last constructor argument is the value the test calls offset.
        suspend fun load(offset: Int, page: Int?) = ServerListPagingSource(api, false, false, "", false, "", offset)
            .load(PagingSource.LoadParams.Refresh(page, 2, false)) as PagingSource.LoadResult.Page
        // With offset 3 there is no next key, so only one page is loaded. With offset 2 the next
        // key is page 2.
        assertNull(load(3, null).nextKey)
        assertEquals(2, load(2, null).nextKey)
        // Page 2 of size 2 holds the third and fourth unpaid servers, Japan and Netherlands. It is
        // the last page, so there is no further key.
        val last = load(2, 2)
        assertEquals(listOf("Japan", "Netherlands"), last.data.map { it.name })
        assertNull(last.nextKey)
    }

    @Test
    fun adRowsForFreeUsersLeaveEveryServerAndBadgesFollowTheRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MultiAdsValue.initValue(activity, true, "google", null, null, null, null, null, null, null, null, null,
            null, null, 2, null, null, null, null)
        // Each type string gives the server one virtual network of that type, with a first ping of
        // 50.
        fun server(id: Int, vararg types: String) = ServerData(id, "S$id",
            types.map { VirtualNetwork(id, null, Country("C$id", null), it, PingNumbers(50, null)) })
        val adapter = AdapterServer(activity) {}
        val servers = listOf(server(1, "free"), server(2, "reward"), server(3, "free", "paid"), server(4, "paid"), server(5, "free"))
        // submitData suspends while it keeps collecting, so it is launched on MainScope instead of
        // being awaited; the await below lets it deliver all five items.
        MainScope().launch { adapter.submitData(PagingData.from(servers)) }
        await { adapter.snapshot().size == 5 }

        // Five servers become seven positions, with an ad row (type 1) after every second server:
        // servers at 0, 1, 3, 4 and 6, and ads at 2 and 5.
        assertEquals(listOf(0, 0, 1, 0, 0, 1, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        val holder = adapter.createViewHolder(FrameLayout(activity), 0) as AdapterServer.ViewHolderServer
        // The same holder is bound twice, so the badge must be switched off for S1 (free) and on
        // for S2 (reward): binding sets visibility both ways.
        adapter.onBindViewHolder(holder, 0)
        assertFalse(holder.binding.imageMiddle.isVisible)
        adapter.onBindViewHolder(holder, 1)
        assertTrue(holder.binding.imageMiddle.isVisible)
        // Position 6 skips the two ad rows and binds the fifth server, S5, with the ping of its
        // first network.
        adapter.onBindViewHolder(holder, 6)
        assertEquals("S5" to "50 ms", holder.binding.title.text to holder.binding.textPing.text)

        // The first state is free with ping 40; the second is S2's reward network, which must show
        // the badge.
        val states = AdapterState(listOf(VirtualNetwork(6, null, null, "free", PingNumbers(40, 40)), servers[1].virtualNetworks!![0])) {}
        val stateHolder = states.createViewHolder(FrameLayout(activity), 0)
        states.onBindViewHolder(stateHolder, 0)
        assertEquals("40 ms", stateHolder.binding.textPing.text)
        assertFalse(stateHolder.binding.imageMiddle.isVisible)
        states.onBindViewHolder(stateHolder, 1)
        assertTrue(stateHolder.binding.imageMiddle.isVisible)
    }
}

/*
 * Checks the catalogue and connection calls against the in-process backend: settings, ads, server
 * lists, VPN configurations, legal text, FAQs, payment modes and the public address lookup. Most
 * tests run through ask without signing in. The server-list test instead calls
 * ServerListPagingSource.load directly, and the address test polls a view model's LiveData.
 */
package com.privero.ccn_vpn.backend

import android.os.Looper
import androidx.paging.PagingSource
import com.privero.ccn_vpn.data.network.Api
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.pagingSource.ServerListPagingSource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.wireguard.config.Config
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CatalogueBackendTest : BackendTest() {

    @Test
    fun generalSettings() {
        val settings = ask { generalSettings(); generalSettingsResponse }.ok().data!!.data!![0]
        // "0" means the service is not under maintenance.
        assertEquals("0", settings.underMaintenance)
        assertTrue(settings.playStoreLink!!.startsWith("https://"))
    }

    @Test
    fun oneSignalAppId() =
        assertFalse(ask { oneSignal(); oneSignalResponse }.ok().data!!.data!![0].appId.isNullOrEmpty())

    @Test
    fun advertisements() {
        val ads = ask { advertisements(); advertisementsResponse }.ok().data!!
        assertEquals("1", ads.status)
        assertFalse(ads.attributes!!.bannerId.isNullOrEmpty())
    }

    @Test
    fun randomServerIsAFreeOne() {
        // The random pick must be a free network whose country has attachments.
        val network = ask { randomVpnServer(); randomVpnServerResponse }.ok().data!!
        assertEquals("free", network.serverType)
        assertFalse(network.country!!.attachments.isNullOrEmpty())
    }

    /** The pager's source, as Servers (3 per list, one page) and All servers (pages of 2) use it. */
    @Test
    fun serverListsFilterAndPage() = runBlocking {
        fun source(isStreaming: Boolean, isPaid: Boolean, offset: Int) =
            ServerListPagingSource(Api(context), isStreaming, isPaid, "", false, "", offset)
        // The page holds 3 rows even though the load size is 2, and there is no next key, so the
        // list is one page.
        val free = source(false, false, 3).load(PagingSource.LoadParams.Refresh(null, 2, false))
            as PagingSource.LoadResult.Page
        assertEquals(3, free.data.size)
        assertNull(free.nextKey)
        assertTrue(free.data.flatMap { it.virtualNetworks!! }.none { it.serverType == "paid" })
        // Appending with key 2 gives a previous key of 1, and the paid filter leaves only paid
        // networks.
        val paid = source(false, true, 2).load(PagingSource.LoadParams.Append(2, 2, false))
            as PagingSource.LoadResult.Page
        assertEquals(1, paid.prevKey)
        assertTrue(paid.data.flatMap { it.virtualNetworks!! }.all { it.serverType == "paid" })
        val streaming = source(true, false, 20).load(PagingSource.LoadParams.Refresh(null, 2, false))
            as PagingSource.LoadResult.Page
        assertFalse(streaming.data.isEmpty())
    }

    @Test
    fun freeWireGuardNetworkGivesAConfigThatParses() {
        // Network 101 is free, so it connects without a signed-in account.
        val c = ask { connectVpn(101); connectVpnResponse }.ok().data!!.configuration!!
        assertEquals("wire_guard", c.type)
        // Each parse call throws on a malformed field, so building the whole Config without an
        // exception is the check.
        Config.Builder()
            .setInterface(Interface.Builder().addAddress(InetNetwork.parse(c.address!!)).parsePrivateKey(c.privateKey!!)
                .addDnsServers(c.dns!!.map { InetAddress.getByName(it) }).parseMtu(c.mtu!!).build())
            .addPeer(Peer.Builder().addAllowedIps(c.allowedIPs!!.map { InetNetwork.parse(it) })
                .setEndpoint(InetEndpoint.parse(c.endPoints!!)).parsePublicKey(c.publicKey!!)
                .parsePreSharedKey(c.preSharedKey!!).parsePersistentKeepalive(c.persistentKeepAlive!!).build())
            .build()
    }

    @Test
    fun openVpnNetworkGivesItsConfigAndCredentials() {
        val c = ask { connectVpn(104); connectVpnResponse }.ok().data!!.configuration!!
        assertEquals("open_vpn", c.type)
        // The OpenVPN configuration text has to contain a remote line.
        assertTrue(c.key!!.contains("\nremote "))
        assertFalse(c.username.isNullOrEmpty() || c.password.isNullOrEmpty())
    }

    @Test
    fun paidNetworkNeedsPremium() {
        // Without a premium account, the paid network 102 is refused with a message naming
        // premium.
        val answer = ask { connectVpn(102); connectVpnResponse }
        assertTrue(answer is Resource.Error)
        assertTrue(answer.message!!.contains("premium"))
    }

    @Test
    fun legalInformation() =
        assertFalse(ask { legalInformation(); legalInformationResponse }.ok().data!!.data!![0].description.isNullOrEmpty())

    @Test
    fun socialAccounts() =
        assertFalse(ask { socialAccounts(); socialAccountsResponse }.ok().data!!.data!![0].icon.isNullOrEmpty())

    @Test
    fun faqs() = assertFalse(ask { faqs(); faqsResponse }.ok().data!!.data!![0].answer.isNullOrEmpty())

    @Test
    fun paymentModes() =
        assertFalse(ask { offlinePayment(); offlinePaymentResponse }.ok().data!!.data!![0].attachments.isNullOrEmpty())

    @Test
    fun mailSubjectsShowTheirNames() =
        assertEquals("General question", ask { mailSubjects(); mailSubjectsResponse }.ok().data!!.data!![0].toString())

    @Test
    fun publicAddressIsTheCallers() {
        val viewModel = ExploreViewModel(ExploreRepository(context))
        viewModel.updateIp()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper so a value posted there can land.
        while (viewModel.ipAddress.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The lookup runs on loopback, so the caller's address is 127.0.0.1.
        assertEquals("127.0.0.1", viewModel.ipAddress.value)
    }
}

/*
 * Checks each ad provider that the backend's advertisement settings can name, the cases where no
 * ad may appear, and the first-launch install report. serve() swaps in a copy of the served
 * settings with another provider and status, and the @After method restores the original so later
 * tests see it unchanged. Each launch reads those settings. The tests then look at the banner on
 * each screen, the custom-ad dialog, the interstitial and reward callbacks, and the row kinds in
 * the all-servers list.
 */
package com.privero.ccn_vpn.ads

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.onesignal.OneSignal
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.backend.BackendTest
import com.privero.ccn_vpn.data.adapter.AdapterServer
import com.privero.ccn_vpn.ui.AllServersFragment
import com.privero.ccn_vpn.ui.ServersFragment
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.ads.MultiAdsValue
import com.privero.ccn_vpn.utils.ads.MultiBanner
import com.skydoves.androidveil.VeilRecyclerFrameView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AdsTest : BackendTest() {
    private val served = backend.advertisement

    @After
    fun serveTheCatalogue() {
        backend.advertisement = served
    }

    private fun serve(provider: String, status: String = "1") {
        // deepCopy leaves the kept settings untouched while the copy gets the new provider_name
        // and status.
        backend.advertisement = served.deepCopy().apply { addProperty("provider_name", provider); addProperty("status", status) }
    }

    /** The screen's MultiBanner is shown with an ad SDK's view, the custom image or the StartApp banner in it. */
    private fun bannerShown(screen: Fragment): Boolean {
        val banner = screen.requireView().requireViewById<ViewGroup>(R.id.bannerAds)
        val container = banner.requireViewById<ViewGroup>(R.id.addContainer)
        // The banner counts as filled when it is shown and its container holds more than two
        // children or at least one shown child.
        return banner.isShown && (container.childCount > 2 || container.children.any { it.isShown })
    }

    /** Closes the custom ad dialog (interstitial, reward or app-open) as its ✕ does; false if none is open. */
    private fun closeCustomAd() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<View>(R.id.btnClose)?.performClick() ?: false

    /** Goes Home → Servers (bottom bar) → all free servers; gives each screen to [check]; answers the list's row kinds. */
    private fun visitServerLists(activity: FragmentActivity, check: (Fragment) -> Unit): List<String> {
        // Child 1 of the bottom bar leads to the servers screen.
        activity.requireViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        AppHost.idleUntil { AppHost.screen(activity) is ServersFragment }
        check(AppHost.screen(activity))
        AppHost.screen(activity).requireView().requireViewById<View>(R.id.btnSeeAllFree).performClick()
        AppHost.idleUntil { AppHost.screen(activity) is AllServersFragment }
        val all = AppHost.screen(activity)
        check(all)
        // Row kinds are the simple class names of the view holders on screen; at least four rows
        // are awaited so an ad row at index 3 can appear.
        val list = all.requireView().requireViewById<VeilRecyclerFrameView>(R.id.recyclerServers).getRecyclerView()
        val kinds = { list.children.map { list.getChildViewHolder(it).javaClass.simpleName }.toList() }
        AppHost.idleUntil { kinds().size >= 4 }
        return kinds()
    }

    @Test
    fun eachProviderFillsBannersAndNativeRowsAndCompletesItsFullScreenAds() {
        // Each provider gets a fresh launch that reads the newly served settings.
        for (provider in listOf("google", "facebook", "applovinMax", "unity", "startApp", "customAd")) {
            serve(provider)
            // The counter is read before launch so the check below can compare its change.
            val opened = AppOpenAd.shown
            val activity = AppHost.launch()
            assertEquals(provider, MultiAdsValue.adType())
            // app-open: Google's through AppOpenManager, the custom image dialog for customAd
            assertEquals(provider, if (provider == "google") opened + 1 else opened, AppOpenAd.shown)
            // Only customAd opens its dialog at launch, and closeCustomAd() reports whether one
            // was open.
            assertEquals(provider, provider == "customAd", closeCustomAd())
            val home = AppHost.screen(activity)
            assertTrue(provider, bannerShown(home))

            // Twice each, as a free and a reward server connect after one another.
            val ads = home.requireView().requireViewById<MultiBanner>(R.id.bannerAds).initMultiBanner(activity)
            // done counts completions: an interstitial counts only when its callback gets true,
            // and a reward counts on any call. After round i it must reach 2i, so 4 after both
            // rounds.
            var done = 0
            for (i in 1..2) {
                ads.showInterstitialAds { if (it) done++ }
                closeCustomAd()
                AppHost.idleUntil(2_000) { done == 2 * i - 1 }
                ads.showRewardAd { done++ }
                closeCustomAd()
                AppHost.idleUntil(2_000) { done == 2 * i }
            }
            assertEquals(provider, 4, done)

            val rows = visitServerLists(activity) { assertTrue(provider, bannerShown(it)) }
            // catalogue native_index 3: an ad row after three servers; AppLovin and Unity have no native rows
            val native = provider != "applovinMax" && provider != "unity"
            // indexOfFirst gives -1 when there is no ad row, so for the two providers without
            // native rows the comparison is false, as expected.
            assertEquals(provider, native, rows.indexOfFirst { it.endsWith("AdsViewHolder") } == 3)
            if (provider == "facebook") {
                // A rebound ad row holds one ad, not one more for each bind.
                val list = AppHost.screen(activity).requireView().requireViewById<VeilRecyclerFrameView>(R.id.recyclerServers).getRecyclerView()
                val row = list.children.map { list.getChildViewHolder(it) }.first { it is AdapterServer.FacebookAdsViewHolder }
                // Binds the same ad row again in place, and its container must still hold a single
                // view.
                list.adapter!!.bindViewHolder(row, row.absoluteAdapterPosition)
                AppHost.idleUntil(500) { false }
                assertEquals(1, row.itemView.requireViewById<ViewGroup>(R.id.native_ad_container).childCount)
            }
        }
    }

    @Test
    fun noAdIsShownWhenAdsAreOffOrToAPremiumAccount() {
        // Status "0" turns ads off: no banner, the ad type "none" and no launch dialog.
        serve("customAd", status = "0")
        assertFalse(bannerShown(AppHost.screen(AppHost.launch())))
        assertEquals("none", MultiAdsValue.adType())
        assertFalse(closeCustomAd())

        // With ads back on, a free user gets the custom app-open dialog at launch.
        serve("customAd")
        AppHost.launch()
        assertTrue(closeCustomAd())
        // Referral premium, built as in the account tests, must suppress every ad.
        signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        signUp()
        MySharePreference.saveToken(ask { useReferral(code); useReferralResponse }.ok().data!!)
        val activity = AppHost.launch()
        assertFalse(closeCustomAd())
        val home = AppHost.screen(activity)
        assertFalse(bannerShown(home))
        // For premium, both calls finish without idling or closing anything: the interstitial
        // callback gets true and the reward one is called, so done is 2.
        var done = 0
        home.requireView().requireViewById<MultiBanner>(R.id.bannerAds).initMultiBanner(activity).apply {
            showInterstitialAds { if (it) done++ }
            showRewardAd { done++ }
        }
        assertEquals(2, done)
        assertFalse(closeCustomAd())
        val rows = visitServerLists(activity) { assertFalse(bannerShown(it)) }
        assertTrue(rows.none { it.endsWith("AdsViewHolder") })
    }

    @Test
    fun firstLaunchReportsTheInstallOnceAndSetsUpPush() {
        // Counts install reports that carry this test's device id.
        val reports = { backend.installs.count { it["device_id"].asString == AppHost.DEVICE_ID } }
        val before = reports()
        AppHost.launch()
        // A second launch must not report again.
        AppHost.launch()
        assertEquals(before + 1, reports())
        assertTrue(backend.installs.last()["device_info"].asString.startsWith("Country: "))
        val appId = "00000000-0000-4000-8000-000000000000"
        // The OneSignal app id is stored under one_signal_id.
        assertEquals(appId, MySharePreference.read("one_signal_id", ""))
        // Handed on to OneSignal, whose start then waits for its remote parameters (no network here).
        val params = OneSignal::class.java.getDeclaredField("delayedInitParams").apply { isAccessible = true }.get(null)!!
        // Reflection reads OneSignal's private delayed start parameters, which must carry the same
        // app id.
        assertEquals(appId, params.javaClass.getDeclaredMethod("getAppId").apply { isAccessible = true }.invoke(params))
    }
}

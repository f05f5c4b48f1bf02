/*
 * Checks how the app starts. The launcher leads to MainActivity, whose home screen fills in a
 * server and the address. A splash screen paused while slow backend answers arrive still finishes
 * once resumed, and then starts MainActivity.
 */
package com.privero.ccn_vpn

import android.widget.TextView
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensHomeWithAServerAndTheAddress() {
        val activity = AppHost.launch()

        assertTrue(activity is MainActivity)
        // The cast fails if any screen other than home is shown first.
        val home = AppHost.screen(activity) as HomeFragment
        val server = home.requireView().findViewById<TextView>(R.id.textAddress)!!
        val address = home.requireView().findViewById<TextView>(R.id.textIpAddress)!!
        // Both texts fill in only after answers arrive, so the looper runs until both are
        // non-empty; the asserts below then show which one stayed empty if the wait ran out.
        AppHost.idleUntil { server.text.isNotEmpty() && address.text.isNotEmpty() }
        assertTrue(server.text.isNotEmpty())
        assertEquals("127.0.0.1", address.text.toString())
    }

    @Test
    fun aSplashLeftForAMomentWhileTheAnswersArriveStillOpensTheApp() {
        AppHost.pointAtBackend()
        AppHost.provideVpnService()
        AppHost.setUpPhone()
        // Each answer is held 1.5 s so it lands while the splash is paused; the finally block
        // restores 20 ms so later tests run at the usual speed.
        AppHost.backend.answerDelay = 1_500
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            splash.pause()
            // Pausing alone must not end the splash.
            assertFalse(splash.get().isFinishing)
            // Six seconds of idling with no condition, long enough for every delayed answer to
            // arrive during the pause.
            AppHost.idleUntil(6_000) { false }
            splash.resume()
            assertTrue(AppHost.idleUntil { splash.get().isFinishing })
        } finally {
            AppHost.backend.answerDelay = 20
        }
        // The activity the splash started is followed and must be the main one.
        assertTrue(AppHost.followStartedActivity() is MainActivity)
    }
}

/*
 * Walks both navigation graphs, the one hosted in MainActivity's container and the one in
 * AuthActivity's, and navigates to each destination in turn. After each step it checks that the
 * fragment on screen is the class the destination names and that the fragment has built its view.
 * Destinations that read arguments get a fixed bundle looked up by destination id. The backend,
 * VPN service and phone are prepared before either activity is built.
 */
package com.privero.ccn_vpn

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Holds bundles keyed by destination id for the screens that read arguments when opened; an id
     * missing here gives null from the lookup, so that destination opens with no arguments.
     */
    private val arguments = mapOf(
        R.id.allServersFragment to bundleOf(
            "isStreaming" to false, "isPaid" to false, "isGaming" to false, "title" to "Free"
        ),
        R.id.offlinePaymentFragment to bundleOf("description" to "Bank"),
        R.id.detailsFragment to bundleOf("title" to "Terms", "description" to "Text"),
        R.id.otpFragment to bundleOf("email" to "a@b.example", "fromLogin" to true),
        R.id.newsPassFragment to bundleOf("email" to "a@b.example", "code" to "123456"),
    )

    /** Opens every destination of the activity's graph and checks its fragment shows its view. */
    private fun openEachScreen(activity: FragmentActivity, host: Int) {
        val navController = activity.findNavController(host)
        for (destination in navController.graph) {
            navController.navigate(destination.id, arguments[destination.id])
            // The condition is never met, so this waits the full 500 ms and lets queued navigation
            // and fragment work run.
            AppHost.idleUntil(500) { false }
            val screen = AppHost.screen(activity)
            // The cast holds only for fragment destinations; any other kind of graph entry would
            // throw ClassCastException here. The display name labels a failed comparison.
            assertEquals(destination.displayName, (destination as androidx.navigation.fragment.FragmentNavigator.Destination).className, screen.javaClass.name)
            assertNotNull(screen.view)
        }
    }

    @Test
    fun eachScreenOfBothGraphsOpensWithItsLayout() {
        // These run before Robolectric's setup() drives the activities through create, start and
        // resume.
        AppHost.pointAtBackend()
        AppHost.provideVpnService()
        AppHost.setUpPhone()
        openEachScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get(), R.id.fragmentContainerMain)
        openEachScreen(Robolectric.buildActivity(AuthActivity::class.java).setup().get(), R.id.fragmentContainerAuth)
    }
}

package com.privero.ccn_vpn

import android.widget.TextView
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensHomeWithAServerAndTheAddress() {
        val activity = AppHost.launch()

        assertTrue(activity is MainActivity)
        val home = AppHost.screen(activity) as HomeFragment
        val server = home.requireView().findViewById<TextView>(R.id.textAddress)!!
        val address = home.requireView().findViewById<TextView>(R.id.textIpAddress)!!
        AppHost.idleUntil { server.text.isNotEmpty() && address.text.isNotEmpty() }
        assertTrue(server.text.isNotEmpty())
        assertEquals("127.0.0.1", address.text.toString())
    }
}

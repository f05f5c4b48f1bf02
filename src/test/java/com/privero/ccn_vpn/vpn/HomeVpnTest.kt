/*
 * Exercises the VPN controls on Home through the whole app under Robolectric, on top of
 * BackendTest. It covers choosing the server, dragging btnMain up to connect and down to
 * disconnect, the consent and notification-permission steps, and the foreground service with its
 * notification and live traffic readings. Tests set selectedVpn on the activity's ExploreViewModel
 * as the server list would, drag the button, and wait until Home reads Connected with the timer
 * shown. OurVpnService.vpnStart and OpenVPNService's status are static, so dropStaticState resets
 * them after each test to stop a connection leaking into the next one. Private fields such as
 * ourVpnService and the WireGuard backend's configs are read through reflection.
 */
package com.privero.ccn_vpn.vpn

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.backend.BackendTest
import com.privero.ccn_vpn.data.model.SelectedVPN
import com.privero.ccn_vpn.data.services.OurVpnService
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.ui.plans.PlansFragment
import com.privero.ccn_vpn.utils.MySharePreference
import com.google.gson.JsonObject
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config as WgConfig
import de.blinkt.openvpn.core.OpenVPNService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService

/**
 * The VPN jobs on Home, from the app's start: auto-pick, connect, disconnect, notification, live status.
 * On a phone-sized screen: on Robolectric's default 470dp one the drag track gets no height.
 */
class HomeVpnTest : BackendTest() {
    private lateinit var activity: FragmentActivity
    /**
     * Looked up on every access, so it always reads the current screen, and the cast fails while
     * another screen is shown.
     */
    private val home get() = AppHost.screen(activity) as HomeFragment
    /**
     * The provider is keyed to the activity, so a value set here reaches any fragment that gets
     * ExploreViewModel with the activity as owner.
     */
    private val viewModel get() = ViewModelProvider(activity)[ExploreViewModel::class.java]
    /**
     * Reads HomeFragment's private ourVpnService field by reflection.
     */
    private val service get() = home.field<OurVpnService>("ourVpnService")
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @After
    fun dropStaticState() {
        OurVpnService.vpnStart = false
        OpenVPNService.setDefaultStatus()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun view(id: Int) = activity.findViewById<View>(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()
    /**
     * Both the Connected text and the visible timer are required, so a status that says Connected
     * without a running timer does not count.
     */
    private fun connected() = text(R.id.textVpnStatus) == "Connected" && view(R.id.layoutTime).isShown

    /** Drags btnMain by [dy] as a finger does: down on the button, up [dy] further. */
    private fun drag(dy: Float) {
        val button = view(R.id.btnMain)
        // No move events are sent: the down at (0, 0) and the up at (0, dy) are all the button
        // gets, so it must judge the drag from those two points. Negative dy drags up to connect;
        // positive drags down to disconnect.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, dy, 0))
        AppHost.idleUntil(300) { false }
    }

    /** Opens the app with a server chosen as the server list chooses it (a phone that already gave VPN consent). */
    private fun open(server: SelectedVPN, consent: Boolean = true) {
        // With a null prepare result, VpnService.prepare reports that consent was already given,
        // so no consent activity is started.
        if (consent) ShadowVpnService.setPrepareResult(null)
        activity = AppHost.launch()
        // Set after launch, this replaces whatever server Home chose at start.
        viewModel.selectedVpn.value = server
    }

    private fun allowNotifications() = shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun connect(server: SelectedVPN) {
        open(server)
        allowNotifications()
        drag(-1000f)
        // A connection needs notification permission granted first; the last test shows the prompt
        // that appears without it.
        assertTrue(AppHost.idleUntil { connected() })
    }

    private fun answerDisconnect(button: Int) {
        drag(1000f)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // alertTitle is the title view of an AppCompat AlertDialog; disconnect_message is expected
        // there.
        assertEquals(activity.getString(R.string.disconnect_message), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(button).performClick()
        AppHost.idleUntil(500) { false }
    }

    @Test
    fun homeShowsTheServerTheBackendPicksAndAutoConnectsOnlyForPremium() {
        MySharePreference.setAutoConnect(true)
        ShadowVpnService.setPrepareResult(null)
        activity = AppHost.launch()
        // The test set no server, so this is the one the app picked at start.
        val picked = viewModel.selectedVpn.value!!
        assertEquals(picked.name, text(R.id.textAddress))
        // The picked server's id is stored under "old".
        assertEquals(picked.id.toString(), MySharePreference.read("old", ""))
        // Auto-connect is on, yet nothing starts for a free account.
        assertFalse(connected() || OurVpnService.vpnStart || OpenVPNService.getStatus().isNotEmpty())

        signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        signUp()
        MySharePreference.saveToken(ask { useReferral(code); useReferralResponse }.ok().data!!)
        // Relaunching runs the start logic again, now with a token that carries the referral.
        activity = AppHost.launch()
        assertTrue(AppHost.idleUntil { connected() })
        assertEquals(viewModel.selectedVpn.value!!.name, text(R.id.textAddress))
    }

    @Test
    fun freeWireGuardServerConnectsAfterTheInterstitialAndConsent() {
        MySharePreference.saveNotAllowedApps(arrayListOf("com.example.mail"))
        // With consent false the prepare result is left as it is, so the drag starts the consent
        // activity captured below.
        open(SelectedVPN(101, "New York", "", "free"), consent = false)
        allowNotifications()
        drag(-1000f)
        val consent = shadowOf(activity).nextStartedActivityForResult
        // The prepare result is set to null before answering RESULT_OK, so any later prepare call
        // also reports consent given.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(AppHost.idleUntil { connected() })

        assertEquals(Tunnel.State.UP, home.backend.getState(home.tunnel))
        // Reads the backend's private configs map by reflection, keyed by the tunnel Home brought
        // up.
        val config = home.backend.field<Map<Tunnel, WgConfig>>("configs")[home.tunnel]!!
        assertEquals(setOf("com.example.mail"), config.`interface`.excludedApplications)
        assertEquals(1420, config.`interface`.mtu.get())
        assertEquals("[/1.1.1.1, /1.0.0.1]", config.`interface`.dnsServers.toString())
        // The IPv6 route prints in full form, so ::/0 appears as 0:0:0:0:0:0:0:0/0. Together the
        // two routes send all traffic through the tunnel.
        assertEquals(listOf("0.0.0.0/0", "0:0:0:0:0:0:0:0/0"), config.peers[0].allowedIps.map { it.toString() })
        assertEquals("203.0.113.1:51820", config.peers[0].endpoint.get().toString())
        assertTrue(config.peers[0].preSharedKey.isPresent && config.peers[0].persistentKeepalive.get() == 25)

        assertEquals("New York", dialogText(R.id.textCountryName))
        assertEquals("WireGuard", dialogText(R.id.textProtocol))
        // The ping is checked only against a range, not an exact value.
        assertTrue(dialogText(R.id.textPing).toInt() in 30..89)
        assertEquals("127.0.0.1", dialogText(R.id.textIp))
    }

    @Test
    fun rewardOpenVpnServerConnectsAfterTheRewardAdThroughTheEngineAndStops() {
        connect(SelectedVPN(103, "Dallas", "", "reward"))
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertEquals("Open VPN", dialogText(R.id.textProtocol))
        // The connected server's id is stored under "s_id".
        assertEquals("103", MySharePreference.read("s_id", ""))

        answerDisconnect(DialogInterface.BUTTON_POSITIVE)
        // After Yes, the engine status goes back to the empty default, the same value
        // dropStaticState restores.
        assertEquals("", OpenVPNService.getStatus())
        assertFalse(connected())
    }

    @Test
    fun dragDownAsksAndOnlyYesDropsTheTunnel() {
        connect(SelectedVPN(101, "New York", "", "free"))
        // The service instance is captured while connected, so the shadow checks after
        // disconnecting look at the same object.
        val service = service

        // No leaves the tunnel up and the service running.
        answerDisconnect(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(connected() && OurVpnService.vpnStart)
        assertEquals(Tunnel.State.UP, home.backend.getState(home.tunnel))

        answerDisconnect(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Tunnel.State.DOWN, home.backend.getState(home.tunnel))
        assertFalse(connected() || OurVpnService.vpnStart)
        // Yes stops the service itself and its foreground state, and removes every notification.
        assertTrue(shadowOf(service).isStoppedBySelf && shadowOf(service).isForegroundStopped)
        assertEquals(0, notifications.size())
        assertEquals(View.VISIBLE, view(R.id.animationView).visibility)
    }

    @Test
    fun connectedServiceKeepsTheNotificationAndHomeTheLiveStatus() {
        // The baseline totals are 120 MiB received and 8 MiB sent (shl 20 multiplies by
        // 1,048,576).
        ShadowTrafficStats.setTotalRxBytes(120 shl 20); ShadowTrafficStats.setTotalTxBytes(8 shl 20)
        val readings = mutableListOf<String>()
        // The receiver is registered before connecting, so it also catches the first reading after
        // the connection starts.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { intent.getStringExtra("byteIn")?.let { readings += it } }
        }, IntentFilter("connectionState"))
        connect(SelectedVPN(101, "New York", "", "free"))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("CCN VPN - New York", notification.extras.getString(Notification.EXTRA_TITLE))
        // The foreground notification has id 9, the id the later lookups use.
        assertEquals(9, shadowOf(service).lastForegroundNotificationId)
        assertEquals(NotificationManager.IMPORTANCE_LOW, context.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(OurVpnService.CHANNEL_ID).importance)

        // The totals rise by 500 × 1024 bytes in and 20 × 1024 bytes out, which Home must show as
        // 500 KBs and 20 KBs.
        ShadowTrafficStats.setTotalRxBytes((120 shl 20) + 500 * 1024); ShadowTrafficStats.setTotalTxBytes((8 shl 20) + 20 * 1024)
        // The sleep moves the wall clock and idleFor moves the main looper's clock; the readings
        // below are checked after both have passed a second.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(text(R.id.textTimeCount).matches(Regex("00:00:0[1-9]")))
        // The first reading, taken before the totals rose, is 0 bytes down.
        assertEquals("\u2193 0 bytes", readings.first())
        assertEquals("\u2193 500 KBs" to "\u2191 20 KBs", text(R.id.textDownloadSpeed) to text(R.id.textUploadSpeed))
        val shown = notifications.getNotification(9).extras.getString(Notification.EXTRA_TEXT)
        // The notification text is Home's two speed texts joined by " - ".
        assertEquals("${text(R.id.textDownloadSpeed)} - ${text(R.id.textUploadSpeed)}", shown)
        assertEquals("127.0.0.1", text(R.id.textIpAddress))

        val navigation = activity.findNavController(R.id.fragmentContainerMain)
        navigation.navigate(R.id.serversFragment)
        AppHost.idleUntil(500) { false }
        navigation.popBackStack()
        // Leaving Home and coming back builds a new HomeFragment, which must still show the live
        // connection and the server.
        assertTrue(AppHost.idleUntil { connected() && text(R.id.textAddress) == "New York" })

        // The notification's Stop, tapped while another screen is open, drops the tunnel.
        val service = service
        // Home is captured before navigating away; after that the home getter would fail its cast
        // on the servers screen.
        val home = home
        navigation.navigate(R.id.serversFragment)
        AppHost.idleUntil(500) { false }
        val stop = notifications.getNotification(9).actions.single { it.title == "Stop" }
        // The Stop action's saved intent is handed straight to onStartCommand, as the system would
        // do on a tap, with flags 0 and start id 2.
        service.onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 2)
        assertEquals(Tunnel.State.DOWN, home.backend.getState(home.tunnel))
        assertFalse(OurVpnService.vpnStart)
        assertEquals(0, notifications.size())
        navigation.popBackStack()
        AppHost.idleUntil(500) { false }
        assertFalse(connected())
        // After Stop, a fresh drag must connect again.
        drag(-1000f)
        assertTrue(AppHost.idleUntil { connected() && OurVpnService.vpnStart })
    }

    @Test
    fun refusalsAndWrongChoicesShowTheirMessage() {
        open(SelectedVPN(101, "New York", "", "free"), consent = false)
        drag(-1000f)
        val ask = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, so this refuses the notification permission
        // request the drag raised.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(-1))
        AppHost.idleUntil(300) { false }
        assertTrue(activity.getString(R.string.vpn_permission_alert) in AppHost.visibleTexts(activity))

        allowNotifications()
        drag(-1000f)
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // Cancelling the consent activity must show a toast and leave Home disconnected.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("You have to give permission for connect VPN", ShadowToast.getTextOfLatestToast())
        assertFalse(connected())

        // A paid server chosen on a free account gives the premium alert, and its OK opens plans.
        viewModel.selectedVpn.value = SelectedVPN(102, "Los Angeles", "", "paid")
        drag(-1000f)
        assertTrue(activity.getString(R.string.premium_alert) in AppHost.visibleTexts(activity))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()
        AppHost.idleUntil(500) { false }
        assertTrue(AppHost.screen(activity) is PlansFragment)

        // A configuration the OpenVPN engine refuses shows its message and leaves Home disconnected.
        val dallas = AppHost.backend.field<JsonObject>("catalogue").getAsJsonArray("servers")
            .flatMap { it.asJsonObject.getAsJsonArray("virtual_networks") }.map { it.asJsonObject }
            .single { it["id"].asInt == 103 }.getAsJsonObject("configuration")
        val key = dallas["key"]
        // The key is replaced with a bare two-line configuration, which the OpenVPN engine is
        // expected to refuse.
        dallas.addProperty("key", "client\ndev tun\n")
        // The original key is put back in finally, so the catalogue is restored even if an
        // assertion here fails.
        try {
            // Back returns from plans to Home.
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.idleUntil(500) { false }
            ShadowVpnService.setPrepareResult(null)
            viewModel.selectedVpn.value = SelectedVPN(103, "Dallas", "", "reward")
            drag(-1000f)
            assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Configuration mismatch!" })
            assertFalse(connected() || OpenVPNService.getStatus().isNotEmpty())
        } finally {
            dallas.add("key", key)
        }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the freshly built activity is expected to end with no server
        // selected, which the drag then reports.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.idleUntil(1000) { false }
        drag(-1000f)
        assertEquals("Please Select VPN first", ShadowToast.getTextOfLatestToast())
    }
}

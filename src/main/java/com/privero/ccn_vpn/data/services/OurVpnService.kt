/*
 * Bound Android service that runs the foreground notification and once-a-second statistics for an
 * active WireGuard connection. Callers bind, get the instance through MyBinder, and call
 * setWireguardConfig and startVpn. startVpn resets the time and traffic baselines and starts the
 * one-second runnable. On each tick the runnable broadcasts the elapsed time and the bytes moved
 * since the previous tick as "connectionState", then refreshes the notification. The
 * notification's Stop action, or a direct call to stopVpn, stops the ticks, clears the display and
 * ends the service. The companion vpnStart flag holds the connection state for all of this code.
 */
package com.privero.ccn_vpn.data.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.model.SelectedVPN
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.wirguard.WgTunnel
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel

import java.util.Calendar
import java.util.Timer

class OurVpnService : Service() {

    var isWireGuard = true
    private var timer: Timer? = null
    /**
     * Start of the current connection in epoch milliseconds, reset by startVpn. It is the zero
     * point for the duration string.
     */
    private var connectedTime: Long = Calendar.getInstance().timeInMillis

    private val myBinder: MyBinder = MyBinder()
    /**
     * Binders get MyBinder, whose currentService() returns this instance so they can call its
     * methods directly.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return myBinder
    }

    /**
     * Uses the looper of the thread that creates the service, so the runnable runs on that thread.
     * The !! throws if that thread has no looper.
     */
    var handler: Handler = Handler(Looper.myLooper()!!)

    // Every second: broadcasts connection duration and traffic per second, refreshes the notification
    var runnable: Runnable = object : Runnable {
        override fun run() {
            val time = Calendar.getInstance().timeInMillis - connectedTime
            val seconds = convertTwoDigit((time / 1000).toInt() % 60)
            val min = convertTwoDigit((time / (1000 * 60) % 60).toInt())
            // Hours wrap at 24. For example, 90,061,000 ms (25 h 1 min 1 s) shows as 01:01:01.
            val hours = convertTwoDigit((time / (1000 * 60 * 60) % 24).toInt())
            val sTime = "${hours}:${min}:${seconds}"

            // The baseline for the next tick is read here, so each tick reports only the bytes
            // moved since the previous tick, roughly one second's worth.
            val resetdownload = TrafficStats.getTotalRxBytes()
            var download = (TrafficStats.getTotalRxBytes()).minus(mStartRX)
            downloadSpeed = "\u2193 $download bytes"

            // Units step down by whole 1024s with integer division. For example, 1,572,864 bytes
            // becomes 1536 KBs, then 1 MBs.
            if (download >= 1024) {
                download /= 1024
                downloadSpeed = "\u2193 $download KBs"

                if (download >= 1024) {
                    download /= 1024
                    downloadSpeed = "\u2193 $download MBs"

                    if (download >= 1024) {
                        download /= 1024
                        downloadSpeed = "\u2193 $download GBs"
                    }
                }
            }

            mStartRX = resetdownload

            val resetupload = TrafficStats.getTotalTxBytes()
            var upload = (TrafficStats.getTotalTxBytes()).minus(mStartTX)
            uploadSpeed = "\u2191 $upload bytes"

            if (upload >= 1024) {
                upload /= 1024
                uploadSpeed = "\u2191 $upload KBs"

                if (upload >= 1024) {
                    upload /= 1024
                    uploadSpeed = "\u2191 $upload MBs"

                    if (upload >= 1024) {
                        upload /= 1024
                        uploadSpeed = "\u2191 $upload GBs"
                    }
                }
            }
            mStartTX = resetupload

            sendMessageDuration(sTime,downloadSpeed,uploadSpeed)
            Log.d("VPNDISCONNECT", "run: ${vpnStart}")
            // The broadcast goes out on every tick, but the notification is refreshed only while a
            // connection is marked active.
            if (vpnStart){
                showNotification()
            }
            // The runnable reschedules itself. Only removeCallbacks in stopVpn ends the loop.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Device-wide TrafficStats byte totals from the previous tick (or from startVpn). They are not
     * limited to the tunnel.
     */
    private var mStartRX: Long = 0
    private var mStartTX: Long = 0


    var selectedVPN: SelectedVPN? = null


    /**
     * Must be called before the notification's Stop action is used. That path reads the lateinit
     * tunnel and backend, which throw if they were never assigned.
     */
    fun setWireguardConfig(tunnel: WgTunnel, backend: GoBackend) {
        this.tunnel = tunnel
        this.backend = backend
    }

    /**
     * The broadcast goes through LocalBroadcastManager, so it reaches only receivers inside this
     * app's process.
     */
    private fun sendMessageDuration(duration: String, inByte: String, outByte: String) {
        val intent = Intent("connectionState")
        intent.putExtra("duration", duration)
        intent.putExtra("byteIn", inByte)
        intent.putExtra("byteOut", outByte)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    lateinit var tunnel: WgTunnel
    lateinit var backend: GoBackend


    /**
     * Zero-pads values below 10, for example 7 becomes "07".
     */
    fun convertTwoDigit(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }


    /**
     * The vpnStart check makes a Stop press with no active connection do nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's Stop action drops the tunnel as Home's disconnect does.
        if (intent?.action == ACTION_STOP && vpnStart) {
            // The tunnel is taken down first, because stopVpn only handles the service and the
            // display side.
            backend.setState(tunnel, Tunnel.State.DOWN, null)
            stopVpn()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The baselines are reset before the runnable is posted, so the first tick's elapsed time and
     * byte counts start near zero.
     */
    fun startVpn(isWireGuard: Boolean,selectedVpn:SelectedVPN?) {
        this.isWireGuard = isWireGuard
        selectedVPN = selectedVpn
        vpnStart = true
        connectedTime = Calendar.getInstance().timeInMillis
        // The first tick measures from here, not from the phone's start or an earlier connection.
        mStartRX = TrafficStats.getTotalRxBytes()
        mStartTX = TrafficStats.getTotalTxBytes()
        handler.post(runnable)


        // Fixed at connect time and passed to setWhen. With setUsesChronometer, the notification's
        // timer counts up from the moment of connection.
        whenTime = System.currentTimeMillis()

        showNotification()

    }


    /**
     * Does not bring the tunnel down itself. Callers such as the Stop action must do that first.
     */
    fun stopVpn() {
        vpnStart = false
        handler.removeCallbacks(runnable)
        // Placeholder values reset whatever display listens to connectionState.
        sendMessageDuration("00:00:00", "-------", "------")
        // Cancels all of this app's notifications, not just the ongoing one.
        NotificationManagerCompat.from(baseContext).cancelAll()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
        Log.d("VPNDISCONNECT", "stopVpn: vpn disconnect")
    }


    private var downloadSpeed: String = ""
    private var uploadSpeed: String = ""
    private var whenTime: Long = System.currentTimeMillis()
    /**
     * Runs once a second while connected. Creating a channel that already exists with the same id
     * does not make a second one.
     */
    fun showNotification() {

        val notificationIntent = Intent(baseContext, MainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The content and stop intents use different request codes (0 and 1), so they stay
        // separate PendingIntents.
        val contentIntent = PendingIntent.getActivity(
            baseContext,
            0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )


        // The Stop action comes back to this service, which brings the tunnel down.
        val stopIntent = PendingIntent.getService(
            baseContext,
            1, Intent(baseContext, OurVpnService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), importance)
            notificationChannel.description = ""
            notificationChannel.enableVibration(false)

            manager.createNotificationChannel(notificationChannel)
        }


        val notification: Notification


        notification =
            NotificationCompat.Builder(baseContext, CHANNEL_ID).setContentTitle("${getString(R.string.app_name)} - ${selectedVPN?.name}")
                .setSmallIcon(R.drawable.ic_server).setContentText("${downloadSpeed} - ${uploadSpeed}").setOngoing(true)
                .setAutoCancel(false).setOnlyAlertOnce(true).setWhen(whenTime).setContentIntent(contentIntent)
                .addAction(R.drawable.ic_close, getString(R.string.stop), stopIntent).setUsesChronometer(true).setPriority(
                    Notification.PRIORITY_LOW
                ).build()


        // The fixed notification id makes every refresh replace the same entry. setOnlyAlertOnce
        // keeps those updates silent.
        manager.notify(ONGOING_NOTIFICATION_ID, notification)
        startForeground(ONGOING_NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "vpn_channel"
        const val ONGOING_NOTIFICATION_ID = 9
        const val ACTION_STOP = "com.privero.ccn_vpn.STOP_VPN"
        /**
         * Kept in the companion so it is shared process-wide and other classes can read it without
         * binding. It resets to false when the process restarts.
         */
        var vpnStart = false
    }

    /**
     * Inner class, so currentService() can return the enclosing service instance.
     */
    inner class MyBinder : Binder() {
        fun currentService(): OurVpnService {
            return this@OurVpnService
        }
    }


}

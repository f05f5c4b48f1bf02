// Stand-in for the OpenVPN engine's service (not available here): holds the engine's state and
// reports each change as the "connectionState" local broadcast.
package de.blinkt.openvpn.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object OpenVPNService {
    @Volatile
    private var status = ""
    private var context: Context? = null
    private var connectedAt = 0L
    private val main = Handler(Looper.getMainLooper())

    // While connected, the duration is sent once a second.
    private val ticker = object : Runnable {
        override fun run() {
            val s = (SystemClock.elapsedRealtime() - connectedAt) / 1000
            send(Intent("connectionState").putExtra("duration", "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)))
            main.postDelayed(this, 1000)
        }
    }

    @JvmStatic
    fun getStatus(): String = status

    @JvmStatic
    fun setDefaultStatus() {
        status = ""
    }

    internal fun start(context: Context) {
        this.context = context
        // All three states are broadcast back to back within this call and no server is contacted,
        // unlike the real engine, which reaches CONNECTED only after its server answers.
        for (state in listOf("WAIT", "AUTH", "CONNECTED")) report(state)
        connectedAt = SystemClock.elapsedRealtime()
        main.removeCallbacks(ticker)
        main.postDelayed(ticker, 1000)
    }

    internal fun stop() {
        main.removeCallbacks(ticker)
        if (status.isNotEmpty()) report("DISCONNECTED")
        status = ""
    }

    private fun report(state: String) {
        status = state
        send(Intent("connectionState").putExtra("state", state))
    }

    private fun send(intent: Intent) {
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
    }
}

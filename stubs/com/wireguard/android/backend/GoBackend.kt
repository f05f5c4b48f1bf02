// Stand-in for WireGuard's GoBackend (its native library is not available here): keeps each
// tunnel's state and config and tells the tunnel of every change.
package com.wireguard.android.backend

import android.content.Context
import android.content.Intent
import com.wireguard.config.Config

class GoBackend(context: Context) {
    private val states = HashMap<Tunnel, Tunnel.State>()
    private val configs = HashMap<Tunnel, Config>()

    @Synchronized
    fun getState(tunnel: Tunnel): Tunnel.State = states[tunnel] ?: Tunnel.State.DOWN

    @Synchronized
    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val current = getState(tunnel)
        val next = if (state == Tunnel.State.TOGGLE) {
            if (current == Tunnel.State.UP) Tunnel.State.DOWN else Tunnel.State.UP
        } else state
        if (config != null) configs[tunnel] = config
        if (next == Tunnel.State.UP && configs[tunnel] == null) {
            throw BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG)
        }
        if (next != current) {
            states[tunnel] = next
            tunnel.onStateChange(next)
        }
        return next
    }

    class VpnService : android.net.VpnService() {
        // Not @JvmStatic: that would clash with the static prepare it inherits.
        companion object {
            fun prepare(context: Context): Intent? = android.net.VpnService.prepare(context)
        }
    }
}

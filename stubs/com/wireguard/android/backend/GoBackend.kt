// Stand-in for WireGuard's GoBackend (its native library is not available here): keeps each
// tunnel's state and config and tells the tunnel of every change.
package com.wireguard.android.backend

import android.content.Context
import android.content.Intent
import com.wireguard.config.Config

class GoBackend(context: Context) {
    private val states = HashMap<Tunnel, Tunnel.State>()
    private val configs = HashMap<Tunnel, Config>()

    fun getState(tunnel: Tunnel): Tunnel.State = states[tunnel] ?: Tunnel.State.DOWN

    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val current = getState(tunnel)
        val next = if (state == Tunnel.State.TOGGLE) {
            if (current == Tunnel.State.UP) Tunnel.State.DOWN else Tunnel.State.UP
        } else state
        if (config != null) configs[tunnel] = config
        if (next == Tunnel.State.UP && configs[tunnel] == null) {
            throw IllegalArgumentException("Tunnel ${tunnel.name} has no config")
        }
        if (next != current) {
            states[tunnel] = next
            tunnel.onStateChange(next)
        }
        return next
    }

    class VpnService : android.net.VpnService() {
        companion object {
            @JvmStatic
            fun prepare(context: Context): Intent? = android.net.VpnService.prepare(context)
        }
    }
}

/*
 * A WireGuard tunnel that passes each state change to stateChange, which does nothing until a
 * caller assigns it.
 */
package com.privero.ccn_vpn.wirguard

import com.wireguard.android.backend.Tunnel

class WgTunnel : Tunnel {
    var stateChange: (Tunnel.State) -> Unit = {}

    override fun getName(): String = "ccn_vpn"

    override fun onStateChange(newState: Tunnel.State) {
        stateChange(newState)
    }
}

/*
 * Maps a WireGuard tunnel state to the home fragment's status: UP to connected, DOWN to
 * disconnected, TOGGLE to wait.
 */
package com.privero.ccn_vpn.ui

import com.wireguard.android.backend.Tunnel

internal fun wireGuardTunnelStatusBlock(
    state: Tunnel.State,
    fragment: HomeFragment,
) {
    // Any other state leaves the current status unchanged.
    when (state) {
        Tunnel.State.UP -> fragment.setStatus(HomeFragment.CONNECTED)
        Tunnel.State.DOWN -> fragment.setStatus(HomeFragment.DISCONNECTED)
        Tunnel.State.TOGGLE -> fragment.setStatus(HomeFragment.WAIT)
        else -> { }
    }
}

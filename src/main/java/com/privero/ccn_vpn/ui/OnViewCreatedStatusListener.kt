/*
 * Forwards each tunnel state change to the fragment's wireGuardTunnelStatus method.
 */
package com.privero.ccn_vpn.ui

import com.wireguard.android.backend.Tunnel

internal class OnViewCreatedStatusListener(
    private val fragment: HomeFragment,
) : (Tunnel.State) -> Unit {
    override fun invoke(state: Tunnel.State) {
        fragment.wireGuardTunnelStatus(state)
    }
}

/*
 * A no-op callback for places that require a no-argument action.
 */
package com.privero.ccn_vpn.ui

internal object ConnectWireguardEmptyAction : (() -> Unit) {
    override fun invoke() { }
}

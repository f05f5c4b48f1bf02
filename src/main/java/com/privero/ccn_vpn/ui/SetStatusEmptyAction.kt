/*
 * A no-op callback; running it changes nothing and returns Unit.
 */
package com.privero.ccn_vpn.ui

internal object SetStatusEmptyAction : (() -> Unit) {
    override fun invoke() { }
}

/*
 * A stateless no-op action; invoking it has no effect.
 */
package com.privero.ccn_vpn.ui

internal object HandleResponseEmptyAction : (() -> Unit) {
    override fun invoke() { }
}

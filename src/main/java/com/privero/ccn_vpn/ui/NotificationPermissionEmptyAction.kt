/*
 * An empty action for callers that need a callback but no work.
 */
package com.privero.ccn_vpn.ui

internal object NotificationPermissionEmptyAction : (() -> Unit) {
    override fun invoke() {
    }
}

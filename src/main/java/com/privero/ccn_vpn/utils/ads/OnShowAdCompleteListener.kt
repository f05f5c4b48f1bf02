package com.privero.ccn_vpn.utils.ads

/** Callback invoked when showing an ad has completed. */
interface OnShowAdCompleteListener {
    /**
     * Implemented by callers of showAdIfAvailable, which hands it to the app open ad manager.
     */
    fun onShowAdComplete()
}

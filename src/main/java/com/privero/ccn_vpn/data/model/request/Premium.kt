package com.privero.ccn_vpn.data.model.request

/**
 * The JWT "premium" claim, read with Gson, so the property names are the claim's keys.
 */
data class Premium(
    val is_premium: Any?,
    val validate_till: String?
)

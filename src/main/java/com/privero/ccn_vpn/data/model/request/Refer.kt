package com.privero.ccn_vpn.data.model.request

/**
 * The JWT "refer" claim, read with Gson, so the property names are the claim's keys. Dates are
 * "yyyy-MM-dd HH:mm:ss".
 */
data class Refer(
    val is_referred: Any?,
    val validate_start: String?,
    val validate_till: String?
)

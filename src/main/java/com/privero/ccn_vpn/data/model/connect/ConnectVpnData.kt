/*
 * Parses the connect data: the "need_redirect" flag, its "redirect_url", and the tunnel
 * Configuration, all nullable.
 */
package com.privero.ccn_vpn.data.model.connect

import com.google.gson.annotations.SerializedName

data class ConnectVpnData(
    @SerializedName("need_redirect")
    val needRedirect: Boolean?,
    @SerializedName("redirect_url")
    val redirectUrl: String?,
    @SerializedName("configuration")
    val configuration: Configuration?
)

/*
 * Parses an envelope whose data is a ConnectVpnData, with message, status and statusCode, each
 * possibly null.
 */
package com.privero.ccn_vpn.data.model.connect

import com.google.gson.annotations.SerializedName

data class ResponseConnectVpn(
    @SerializedName("data")
    val data: ConnectVpnData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

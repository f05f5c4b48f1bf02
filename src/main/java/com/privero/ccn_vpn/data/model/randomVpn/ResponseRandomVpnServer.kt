/*
 * Parses an envelope whose data is a single VirtualNetwork, the same type ServerData lists, plus
 * message, status and statusCode, all nullable.
 */
package com.privero.ccn_vpn.data.model.randomVpn

import com.privero.ccn_vpn.data.model.servers.VirtualNetwork
import com.google.gson.annotations.SerializedName

data class ResponseRandomVpnServer(
    @SerializedName("data")
    val data: VirtualNetwork?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

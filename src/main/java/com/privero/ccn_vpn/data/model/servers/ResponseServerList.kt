/*
 * Parses the server list envelope: nested paged Data, status and statusCode, with no message
 * field.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class ResponseServerList(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

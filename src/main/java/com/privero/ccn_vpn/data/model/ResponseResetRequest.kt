/*
 * Parses an envelope whose data is a ResetRequestData, with message, status and statusCode, every
 * field possibly null.
 */
package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

data class ResponseResetRequest(
    @SerializedName("data")
    val data: ResetRequestData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

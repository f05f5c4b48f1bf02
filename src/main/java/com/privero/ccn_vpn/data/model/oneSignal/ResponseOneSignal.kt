/*
 * Parses an envelope of nested Data, status and statusCode, without a message field.
 */
package com.privero.ccn_vpn.data.model.oneSignal

import com.google.gson.annotations.SerializedName

data class ResponseOneSignal(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

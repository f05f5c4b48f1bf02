/*
 * Parses an envelope of nested Data, status and statusCode; there is no message, and all fields
 * are nullable.
 */
package com.privero.ccn_vpn.data.model.offlinePayment

import com.google.gson.annotations.SerializedName

data class ResponseOfflinePayment(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

package com.privero.ccn_vpn.data.model.ads

import com.google.gson.annotations.SerializedName

/**
 * data is the new token carrying the refer claim.
 */
data class ResponseUseReferral(
    @SerializedName("data")
    val data: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

/*
 * Parses an envelope whose data is a MyReferralData, with status and statusCode and no message
 * field.
 */
package com.privero.ccn_vpn.data.model.referral

import com.google.gson.annotations.SerializedName

data class ResponseMyReferral(
    @SerializedName("data")
    val data: MyReferralData?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

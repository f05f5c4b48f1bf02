/*
 * Maps "referral_count" to referralCount and "refer_code" to referCode; both may be null.
 */
package com.privero.ccn_vpn.data.model.referral

import com.google.gson.annotations.SerializedName

data class MyReferralData(
    @SerializedName("referral_count")
    val referralCount: Int?,
    @SerializedName("refer_code")
    val referCode: String?
)

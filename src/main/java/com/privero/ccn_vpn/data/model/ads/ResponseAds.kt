/*
 * Single-result envelope pairing a status string and numeric code with one AdsData, not a list.
 */
package com.privero.ccn_vpn.data.model.ads

import com.google.gson.annotations.SerializedName

data class ResponseAds(
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("data")
    val data: AdsData?
)

/*
 * Gson model for one ad entry, holding its identifying fields plus a nested Attributes block of
 * unit IDs and creatives.
 */
package com.privero.ccn_vpn.data.model.ads

import com.google.gson.annotations.SerializedName

data class AdsData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("attributes")
    val attributes: Attributes?
)

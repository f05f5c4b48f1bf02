/*
 * Paged list envelope: data carries the AdsData entries of one page and the other fields give page
 * position and counts, all nullable, so data may be null rather than empty.
 */
package com.privero.ccn_vpn.data.model.ads

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<AdsData>?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?
)

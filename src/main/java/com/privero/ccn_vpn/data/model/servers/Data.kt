/*
 * Holds one page of ServerData together with current_page and last_page numbers, each of them
 * nullable.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<ServerData>?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?
)

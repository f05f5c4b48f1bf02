package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

/**
 * serverType is "free", "paid" or "reward".
 */
data class VirtualNetwork(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("state")
    val state: State?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("server_type")
    val serverType: String?,
    @SerializedName("ping_numbers")
    val pingNumbers: PingNumbers?
)

/*
 * Parses the "start" and "end" integers; either may be null.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class PingNumbers(
    @SerializedName("start")
    val start: Int?,
    @SerializedName("end")
    val end: Int?
)

/*
 * Wraps a settings response read from JSON, pairing a nullable data payload with status text and a
 * numeric status code, all of which may be null.
 */
package com.privero.ccn_vpn.data.model.generalSettings

import com.google.gson.annotations.SerializedName

data class ResponseGeneralSettings(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

/*
 * Parses an envelope of nested Data, status and statusCode; unlike the login responses it has no
 * message.
 */
package com.privero.ccn_vpn.data.model.legalInformation

import com.google.gson.annotations.SerializedName

data class ResponseLegalInformation(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

/*
 * Parses an envelope of nested Data, status and statusCode, with no message field and every field
 * nullable.
 */
package com.privero.ccn_vpn.data.model.mailSubject

import com.google.gson.annotations.SerializedName

data class ResponseMailSubject(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

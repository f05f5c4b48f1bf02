/*
 * Parses an envelope of nested Data, status and statusCode; no message is read, and every field
 * may be null.
 */
package com.privero.ccn_vpn.data.model.socialAccount

import com.google.gson.annotations.SerializedName

data class ResponseSocialAccount(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

/*
 * Parses the FAQ envelope: nested Data, status and statusCode, with no message field.
 */
package com.privero.ccn_vpn.data.model.faqs

import com.google.gson.annotations.SerializedName

data class ResponseFaqs(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

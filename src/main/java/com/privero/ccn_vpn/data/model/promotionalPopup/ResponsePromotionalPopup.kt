/*
 * Parses an envelope of nested Data, status and statusCode; no message field is read, and all are
 * nullable.
 */
package com.privero.ccn_vpn.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

data class ResponsePromotionalPopup(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

/**
 * data is the stored media path for an upload and the new token for social login, profile update
 * and transaction confirm.
 */
data class ResponseUploadMedia(
    @SerializedName("data")
    val data: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

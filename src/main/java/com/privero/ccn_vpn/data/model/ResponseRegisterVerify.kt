/*
 * Same envelope shape as the login response: TokenData under "data" plus message, status and
 * statusCode, each nullable.
 */
package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

data class ResponseRegisterVerify(
    @SerializedName("data")
    val data: TokenData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusCode")
    val statusCode: Int?
)

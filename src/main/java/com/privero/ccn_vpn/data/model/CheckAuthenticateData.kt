/*
 * Parses the authentication check data: a token string and a refresh flag, both nullable.
 */
package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

data class CheckAuthenticateData(
    @SerializedName("token")
    val token: String?,
    @SerializedName("refresh")
    val refresh: Boolean?
)

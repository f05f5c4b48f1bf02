package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

/**
 * The token arrives with its scheme, e.g. "Bearer <jwt>", and is stored as it is.
 */
data class TokenData(
    @SerializedName("token")
    val token: String?
)

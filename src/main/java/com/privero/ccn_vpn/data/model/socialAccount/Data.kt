/*
 * Unwraps the nested "data" array into SocialAccountData items, possibly null.
 */
package com.privero.ccn_vpn.data.model.socialAccount

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<SocialAccountData>?
)

/*
 * Reads one "icon" string; it stays null when the key is missing.
 */
package com.privero.ccn_vpn.data.model.socialAccount

import com.google.gson.annotations.SerializedName

data class SocialAccountData(
    @SerializedName("icon")
    val icon: String?
)

/*
 * Parses one entry's "description" text and "link" string; each is null when its key is absent.
 */
package com.privero.ccn_vpn.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

data class PromotionalPopupData(
    @SerializedName("description")
    val description: String?,
    @SerializedName("link")
    val link: String?
)

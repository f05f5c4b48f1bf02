/*
 * Unwraps the nested "data" array into PromotionalPopupData items, possibly null.
 */
package com.privero.ccn_vpn.data.model.promotionalPopup

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<PromotionalPopupData>?
)

/*
 * Unwraps the nested "data" array into FaqsData items; null when absent.
 */
package com.privero.ccn_vpn.data.model.faqs

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<FaqsData>?
)

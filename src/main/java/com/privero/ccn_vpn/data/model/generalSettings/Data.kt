/*
 * Holds the nested "data" array as GeneralSettingsData items, possibly null.
 */
package com.privero.ccn_vpn.data.model.generalSettings

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<GeneralSettingsData>?
)

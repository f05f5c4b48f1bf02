/*
 * Parses one entry's "name" and "description" strings; either stays null when its key is missing.
 */
package com.privero.ccn_vpn.data.model.legalInformation

import com.google.gson.annotations.SerializedName

data class LegalInformtionData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?
)

/*
 * Parses a country's "name" and its "attachments" list of strings, both nullable.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("name")
    val name: String?,
    @SerializedName("attachments")
    val attachments: List<String>?
)

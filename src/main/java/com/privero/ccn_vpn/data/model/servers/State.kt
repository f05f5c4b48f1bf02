/*
 * Parses only a "name" string, which stays null when absent.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("name")
    val name: String?
)

package com.privero.ccn_vpn.data.model

/**
 * The server picked for connecting; kept in memory only, never sent or parsed.
 */
data class SelectedVPN(
    val id: Int,
    val name: String,
    val flag: String,
    val serverType: String
)

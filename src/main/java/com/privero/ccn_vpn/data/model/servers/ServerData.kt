/*
 * Parses one server entry: its id, name and list of VirtualNetwork items, all nullable.
 */
package com.privero.ccn_vpn.data.model.servers

import com.google.gson.annotations.SerializedName

data class ServerData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("virtual_networks")
    val virtualNetworks: List<VirtualNetwork>?
)

package com.privero.ccn_vpn.data.model.connect

import com.google.gson.annotations.SerializedName

/**
 * type is "wire_guard" or "open_vpn". OpenVPN uses key (the inline config), username and password;
 * WireGuard uses the other fields.
 */
data class Configuration(
    @SerializedName("type")
    val type: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("private_key")
    val privateKey: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("public_key")
    val publicKey: String?,
    @SerializedName("pre_shared_key")
    val preSharedKey: String?,
    @SerializedName("allowed_ips")
    val allowedIPs: List<String>?,
    @SerializedName("end_points")
    val endPoints: String?,
    @SerializedName("dns")
    val dns: List<String>?,
    @SerializedName("mtu")
    val mtu: String?,
    @SerializedName("persistent_keep_alive")
    val persistentKeepAlive: String?
)

/*
 * Maps the "app_id" key to appId; null when the key is missing.
 */
package com.privero.ccn_vpn.data.model.oneSignal

import com.google.gson.annotations.SerializedName

data class OneSignalData(
    @SerializedName("app_id")
    val appId: String?
)

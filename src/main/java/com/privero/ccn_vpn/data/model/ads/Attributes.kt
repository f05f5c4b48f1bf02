/*
 * Gson model for the settings of one ad entry, binding each snake_case JSON key to a property
 * through SerializedName, including the mixed-case startApp_id key, which must match the JSON text
 * exactly.
 */
package com.privero.ccn_vpn.data.model.ads

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null; native_index and
 * interstitial_interval arrive as strings that callers must parse themselves, while the image
 * fields hold lists of strings.
 */
data class Attributes(
    @SerializedName("banner_id")
    val bannerId: String?,
    @SerializedName("native_id")
    val nativeId: String?,
    @SerializedName("reward_id")
    val rewardId: String?,
    @SerializedName("open_ad_id")
    val openAdId: String?,
    @SerializedName("native_index")
    val nativeIndex: String?,
    @SerializedName("publisher_id")
    val publisherId: String?,
    @SerializedName("interstitial_id")
    val interstitialId: String?,
    @SerializedName("interstitial_interval")
    val interstitialInterval: String?,
    @SerializedName("startApp_id")
    val startAppId: String?,
    @SerializedName("game_id")
    val gameId: String?,
    @SerializedName("open_link")
    val openLink: String?,
    @SerializedName("open_image")
    val openImage: List<String>?,
    @SerializedName("banner_link")
    val bannerLink: String?,
    @SerializedName("native_link")
    val nativeLink: String?,
    @SerializedName("banner_image")
    val bannerImage: List<String>?,
    @SerializedName("native_image")
    val nativeImage: List<String>?,
    @SerializedName("interstitial_link")
    val interstitialLink: String?,
    @SerializedName("interstitial_image")
    val interstitialImage: List<String>?,
    @SerializedName("unit_id")
    val unitId: String?
)

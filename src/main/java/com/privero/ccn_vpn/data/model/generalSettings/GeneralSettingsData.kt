/*
 * Holds the general settings that Gson fills from JSON, mapping each snake_case key such as
 * "about_us" or "play_store_link" to a camelCase property through @SerializedName. Every property
 * is nullable, so a key missing from the JSON leaves its property null, and readers must check
 * each value before use.
 */
package com.privero.ccn_vpn.data.model.generalSettings

import com.google.gson.annotations.SerializedName

/**
 * emails and phones take JSON arrays of strings, while underMaintenance is kept as a String rather
 * than a Boolean, so it holds whatever text the JSON gives.
 */
data class GeneralSettingsData(
    @SerializedName("about_us")
    val aboutUs: String?,
    @SerializedName("company_logo")
    val companyLogo: String?,
    @SerializedName("copyright")
    val copyright: String?,
    @SerializedName("default_country")
    val defaultCountry: String?,
    @SerializedName("default_date_format")
    val defaultDateFormat: String?,
    @SerializedName("default_time_format")
    val defaultTimeFormat: String?,
    @SerializedName("default_timezone")
    val defaultTimezone: String?,
    @SerializedName("developed_by")
    val developedBy: String?,
    @SerializedName("emails")
    val emails: List<String>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("login_bg")
    val loginBg: String?,
    @SerializedName("phones")
    val phones: List<String>?,
    @SerializedName("play_store_link")
    val playStoreLink: String?,
    @SerializedName("site_title")
    val siteTitle: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("tag_line")
    val tagLine: String?,
    @SerializedName("under_maintenance")
    val underMaintenance: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("website")
    val website: String?
)

/*
 * Stores the ad configuration in one private SharedPreferences file and reads it back through
 * typed accessors. initValue or offAds opens the file and writes the settings, and the getters
 * then return the stored value or a fixed default. Every accessor dereferences the preferences
 * with !!, so init, initValue or offAds must run before any read, or a NullPointerException is
 * thrown. A click counter is kept in the same file.
 */
package com.privero.ccn_vpn.utils.ads

import android.content.Context
import android.content.SharedPreferences

object MultiAdsValue {
    private var mSharedPref: SharedPreferences? = null
    /**
     * This is the base file name; init appends the package name once to form the name of the
     * preferences file.
     */
    private var NAME = "com.sample.multiads.ccnvpn"

    /**
     * These are the possible values of the ad type setting: offAds stores ADS_OFF, and adType
     * returns ADS_GOOGLE when nothing has been written.
     */
    const val ADS_OFF = "none"
    const val ADS_GOOGLE = "google"
    const val ADS_FACEBOOK = "facebook"
    const val ADS_MAX = "applovinMax"
    const val ADS_UNITY = "unity"
    const val ADS_STARTAPP = "startApp"
    const val ADS_CUSTOM = "customAd"

    fun init(context: Context) {
        // The null check turns later calls into no-ops, so the package name is appended to NAME
        // only once and the same file is reused.
        if (mSharedPref == null) {
            NAME += context.packageName
            mSharedPref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        }
    }

    fun read(key: String, defValue: String?): String? {
        return mSharedPref!!.getString(key, defValue)
    }

    private fun write(key: String, value: String?) {
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putString(key, value)
        prefsEditor.apply()
    }

    private fun writeInt(key: String, value: Int?) {
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putInt(key, value ?: 0)
        prefsEditor.apply()
    }

    private fun setTestMode(value: Boolean) {
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putBoolean("multi_ads_test_mode", value)
        prefsEditor.apply()
    }

    fun isTestMode(): Boolean {
        return mSharedPref!!.getBoolean("multi_ads_test_mode", false)
    }

    fun adType(): String? {
        // Before any configuration is written, the type defaults to ADS_GOOGLE.
        return mSharedPref!!.getString("multi_ads_type", ADS_GOOGLE)
    }

    fun bannerId(): String {
        return mSharedPref!!.getString("multi_ads_banner_id", null) ?: ""
    }

    fun rewardedId(): String {
        return mSharedPref!!.getString("multi_ads_rewarded_id", null) ?: ""
    }

    fun bannerLink(): String {
        return mSharedPref!!.getString("multi_ads_banner_link", null) ?: ""
    }

    fun bannerImage(): String? {
        return mSharedPref!!.getString("multi_ads_banner_image", null)
    }

    fun interstitialId(): String {
        return mSharedPref!!.getString("multi_ads_interstitial_id", null) ?: ""
    }

    fun interstitialImage(): String {
        return mSharedPref!!.getString("multi_ads_interstitial_image", null) ?: ""
    }

    fun interstitialLink(): String {
        return mSharedPref!!.getString("multi_ads_interstitial_link", null) ?: ""
    }

    fun interstitialClick(): Int {
        // The click value is kept as a string and parsed here. It defaults to "0" when absent, and
        // initValue writes "0" when its input is null or empty.
        val click = mSharedPref!!.getString("multi_ads_interstitial_click", "0")
        return click?.toInt() ?: 0
    }

    fun appOpenId(): String {
        return mSharedPref!!.getString("multi_ads_app_open_id", null) ?: ""
    }

    fun appOpenImage(): String {
        return mSharedPref!!.getString("multi_ads_app_open_image", null) ?: ""
    }

    fun appOpenLink(): String {
        return mSharedPref!!.getString("multi_ads_app_open_link", null) ?: ""
    }

    fun nativeId(): String? {
        return mSharedPref!!.getString("multi_ads_native_id", null)
    }

    fun nativeLink(): String? {
        return mSharedPref!!.getString("multi_ads_native_link", null)
    }

    fun nativeImage(): String? {
        return mSharedPref!!.getString("multi_ads_native_image", null)
    }

    fun nativePerItem(): Int {
        // Returns 2 only when the key was never written. After initValue it holds the count that
        // was passed, 0 for null, or -10 for the MAX and Unity types.
        return mSharedPref!!.getInt("multi_ads_native_per_item", 2)
    }

    fun publisherId(): String {
        return mSharedPref!!.getString("multi_ads_publisher_id", "") ?: ""
    }

    /**
     * Adds one to the stored count, or sets it to 0 when makeZero is true. For example, a stored 3
     * becomes 4, and the next call with makeZero writes 0.
     */
    fun clickCount(makeZero: Boolean = false) {
        val clickCount: Int = getClickCount() + 1
        val prefsEditor = mSharedPref!!.edit()
        prefsEditor.putInt("multi_ads_click_count", if (makeZero) 0 else clickCount)
        prefsEditor.apply()
    }

    fun getClickCount(): Int {
        return mSharedPref!!.getInt("multi_ads_click_count", 0)
    }

    /**
     * Opens the preferences if needed and replaces only the type; the other stored ids are kept.
     */
    fun offAds(context: Context) {
        init(context)
        write("multi_ads_type", ADS_OFF)
    }

    fun initValue(
        context: Context,
        isTestMode: Boolean,
        adsType: String?,
        bannerId: String?,
        bannerLink: String?,
        bannerImage: String?,
        interstitialId: String?,
        interstitialLink: String?,
        interstitialImage: String?,
        interstitialClick: String?,
        rewardId: String?,
        nativeId: String?,
        nativeLink: String?,
        nativeImage: String?,
        nativePerItem: Int?,
        publisherId: String?,
        appOpenId: String?,
        appOpenImage: String?,
        appOpenLink: String?,
    ) {
        init(context)
        // Test mode can be set only here, because its setter is private.
        setTestMode(isTestMode)
        write("multi_ads_type", adsType)
        write("multi_ads_banner_id", bannerId)
        write("multi_ads_banner_link", bannerLink)
        write("multi_ads_banner_image", bannerImage)
        write("multi_ads_interstitial_id", interstitialId)
        write("multi_ads_interstitial_link", interstitialLink)
        write("multi_ads_interstitial_image", interstitialImage)
        write("multi_ads_interstitial_click", if (interstitialClick.isNullOrEmpty()) "0" else interstitialClick)
        write("multi_ads_native_id", nativeId)
        write("multi_ads_native_link", nativeLink)
        write("multi_ads_native_image", nativeImage)
        // For ADS_MAX and ADS_UNITY, the nativePerItem that was passed is ignored and -10 is
        // written instead.
        if (adsType == ADS_MAX || adsType == ADS_UNITY) writeInt("multi_ads_native_per_item", -10)
        else writeInt("multi_ads_native_per_item", nativePerItem)
        write("multi_ads_rewarded_id", rewardId)
        write("multi_ads_publisher_id", publisherId)
        write("multi_ads_app_open_id", appOpenId)
        write("multi_ads_app_open_image", appOpenImage)
        write("multi_ads_app_open_link", appOpenLink)
    }
}

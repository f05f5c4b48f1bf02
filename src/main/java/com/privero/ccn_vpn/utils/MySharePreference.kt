/*
 * All reads and writes go through the single preferences instance set by init. String values pass
 * through read and write, and flags use putBoolean with apply. The list of left-out apps is stored
 * as JSON text and turned back into an ArrayList on each read.
 */
package com.privero.ccn_vpn.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's settings and session, kept in one SharedPreferences file. init must run before any
 * other call; every caller does so with its own context.
 */
object MySharePreference {
    /**
     * Any call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("ccn_vpn", Context.MODE_PRIVATE)
    }

    /**
     * Returns default only when the key is absent.
     */
    fun read(key: String, default: String): String? = preferences.getString(key, default)

    /**
     * apply updates memory at once and writes to disk in the background. A null value removes the
     * key, so saveToken(null) makes getToken return null.
     */
    fun write(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /** The whole Authorization header value, scheme included (e.g. "Bearer <jwt>"). */
    fun getToken(): String? = preferences.getString("token", null)

    fun saveToken(token: String?) = write("token", token)

    /**
     * Every boolean here defaults to false when unset, except notification.
     */
    fun isLogin(): Boolean = preferences.getBoolean("is_login", false)

    fun saveIsLogin(value: Boolean) = preferences.edit().putBoolean("is_login", value).apply()

    fun getAutoConnect(): Boolean = preferences.getBoolean("auto_connect", false)

    fun setAutoConnect(value: Boolean) = preferences.edit().putBoolean("auto_connect", value).apply()

    /**
     * Defaults to true, so notifications count as on until the user turns them off.
     */
    fun getNotification(): Boolean = preferences.getBoolean("notification", true)

    fun setNotification(value: Boolean) = preferences.edit().putBoolean("notification", value).apply()

    fun isLightMode(): Boolean = preferences.getBoolean("light_mode", false)

    /** Packages that the WireGuard tunnel leaves out. */
    val notAllowedApps: ArrayList<String>
        get() = Gson().fromJson(
            read("not_allowed_apps", "[]"), object : TypeToken<ArrayList<String>>() {}.type
        )

    /**
     * Stored as a JSON array string. The notAllowedApps getter reads it back, and when nothing is
     * stored its "[]" default gives an empty list.
     */
    fun saveNotAllowedApps(list: ArrayList<String>) = write("not_allowed_apps", Gson().toJson(list))

    fun saveOneSignalId(id: String) = write("one_signal_id", id)

    fun setIsPremium(value: Boolean) = preferences.edit().putBoolean("is_premium", value).apply()

    fun saveProductId(value: String) = write("product_id", value)

    fun saveSubName(value: String) = write("sub_name", value)

    fun saveSubDes(value: String) = write("sub_des", value)

    fun saveSubDuration(value: String) = write("sub_duration", value)

    fun saveSubPrice(value: String) = write("sub_price", value)

    fun saveStartDate(value: String) = write("start_date", value)

    fun saveExpireDate(value: String) = write("expire_date", value)
}

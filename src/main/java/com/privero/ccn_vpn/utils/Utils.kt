package com.privero.ccn_vpn.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

@SuppressLint("HardwareIds")
fun deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

@JvmName("deviceIdOf")
fun Context.deviceId(): String = deviceId(this)

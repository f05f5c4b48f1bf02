/*
 * Small helpers shared by the screens: device id, toasts, input checks, error-body lookup,
 * animations, navigation, links, sharing and date formatting. Each context- or view-taking
 * function has an extension twin that calls it. The twin carries its own @JvmName because both
 * forms compile to the same static signature.
 */
package com.privero.ccn_vpn.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.textfield.TextInputLayout
import com.privero.ccn_vpn.R
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ANDROID_ID can come back null, which is turned into an empty string so callers always get a
 * String.
 */
@SuppressLint("HardwareIds")
fun deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * Without the distinct JVM name, this extension and deviceId(Context) would clash as identical
 * static methods.
 */
@JvmName("deviceIdOf")
fun Context.deviceId(): String = deviceId(this)

/**
 * A null context, such as a fragment no longer attached, skips the toast instead of throwing.
 */
fun toast(context: Context?, message: String?) {
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun Context?.toast(message: String?) = toast(this, message)

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("isValidEmailOf")
fun String.isValidEmail(): Boolean = isValidEmail(this)

/** A password needs at least 6 characters. */
fun isValidPassword(password: String): Boolean = password.length >= 6

@JvmName("isValidPasswordOf")
fun String.isValidPassword(): Boolean = isValidPassword(this)

fun String.isValidConfirmPass(other: String): Boolean = this == other

/**
 * The value of key in an error body, at its top level or else in its "errors" object; an array
 * gives its first element.
 */
fun errorMessage(error: JSONObject, key: String): String? {
    // A top-level key wins over the same key in "errors". For example,
    // {"errors":{"email":["taken"]}} with key "email" finds the array.
    val value = error.opt(key) ?: error.optJSONObject("errors")?.opt(key)
    // An array gives its first element ("taken" in the example). JSONObject.NULL and missing keys
    // give null, and other values go through toString, so 5 becomes "5".
    return (if (value is JSONArray) value.opt(0) else value)?.takeIf { it != JSONObject.NULL }?.toString()
}

@JvmName("errorMessageOf")
fun JSONObject.errorMessage(key: String): String? = errorMessage(this, key)

/**
 * True for the string "true" and the boolean true, since toString on either gives "true". A
 * missing key gives false.
 */
fun errorMessageBoolean(error: JSONObject, key: String): Boolean = errorMessage(error, key) == "true"

/**
 * Clearing error to null also removes the message shown under the field.
 */
fun removeError(layout: TextInputLayout) {
    layout.error = null
}

@JvmName("removeErrorOf")
fun TextInputLayout.removeError() = removeError(this)

fun loadAnimation(view: View, @AnimRes anim: Int) =
    view.startAnimation(AnimationUtils.loadAnimation(view.context, anim))

@JvmName("loadAnimationOf")
fun View.loadAnimation(@AnimRes anim: Int) = loadAnimation(this, anim)

/** Navigates to destination and leaves nothing behind it on the back stack. */
fun NavController.navigateAndCleanAllBackStack(@IdRes destination: Int) =
    navigate(destination, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())

fun openAnyWebsite(context: Context, url: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

@JvmName("openAnyWebsiteOf")
fun Context.openAnyWebsite(url: String) = openAnyWebsite(this, url)

/**
 * The chooser has no title, so the system shows its default.
 */
fun share(context: Context, text: String) = context.startActivity(
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null
    )
)

@JvmName("shareOf")
fun Context.share(text: String) = share(this, text)

fun appName(context: Context): String = context.getString(R.string.app_name)

@JvmName("appNameOf")
fun Context.appName(): String = appName(this)

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Backend dates come as "yyyy-MM-dd HH:mm:ss" in local time; null when unparseable. */
private fun String.toDate(): Date? =
    runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this) }.getOrNull()

/**
 * Reformats the backend pattern as two-digit day, short English month and four-digit year.
 * Unparseable input gives null. Locale.US keeps the month name in English whatever the device
 * language.
 */
fun String.toDateFormat(): String? = toDate()?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).format(it) }

/**
 * Epoch milliseconds, reading the string in the device's default time zone. Unparseable input
 * gives null.
 */
fun String.toDateTimeToLongFormat(): Long? = toDate()?.time

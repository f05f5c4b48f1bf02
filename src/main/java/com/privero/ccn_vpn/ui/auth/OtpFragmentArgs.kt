/*
 * Carries the email and fromLogin flag for the OTP screen through a Bundle or a SavedStateHandle.
 * Only email is required. An absent fromLogin reads as false on both paths, matching the
 * constructor default.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the OTP screen: email is required, fromLogin defaults to false.
 */
data class OtpFragmentArgs(
    val email: String,
    val fromLogin: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        // fromLogin is written even when false, so the bundle always holds both keys.
        result.putBoolean("fromLogin", this.fromLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            val email = requireNotNull(bundle.getString("email")) {
                "Required argument \"email\" is missing or null"
            }
            // getBoolean with a false default covers bundles that lack fromLogin.
            return OtpFragmentArgs(email, bundle.getBoolean("fromLogin", false))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpFragmentArgs {
            val email = requireNotNull(savedStateHandle.get<String>("email")) {
                "Required argument \"email\" is missing or null"
            }
            // A missing or null fromLogin entry gives null, which becomes false.
            return OtpFragmentArgs(email, savedStateHandle.get<Boolean>("fromLogin") ?: false)
        }
    }
}

/*
 * Carries the email and code for the new-password screen through a Bundle or a SavedStateHandle.
 * Both read paths use the keys toBundle writes, so a round trip gives an equal object. Either
 * field missing or null throws IllegalArgumentException.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the new-password screen; both are required.
 */
data class NewPassFragmentArgs(
    val email: String,
    val code: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("code", this.code)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPassFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.classLoader = NewPassFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the quoted message when the key
            // is absent or holds null.
            val email = requireNotNull(bundle.getString("email")) {
                "Required argument \"email\" is missing or null"
            }
            val code = requireNotNull(bundle.getString("code")) {
                "Required argument \"code\" is missing or null"
            }
            return NewPassFragmentArgs(email, code)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPassFragmentArgs {
            // Same keys and null rules as fromBundle, read from a SavedStateHandle instead, with
            // no class loader step.
            val email = requireNotNull(savedStateHandle.get<String>("email")) {
                "Required argument \"email\" is missing or null"
            }
            val code = requireNotNull(savedStateHandle.get<String>("code")) {
                "Required argument \"code\" is missing or null"
            }
            return NewPassFragmentArgs(email, code)
        }
    }
}

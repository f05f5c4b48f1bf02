/*
 * Holds the one required "description" string that a navigation destination receives, and converts
 * it to and from a Bundle or a SavedStateHandle under the same "description" key. The two
 * from-methods reverse toBundle and toSavedStateHandle. Each one throws IllegalArgumentException
 * instead of building the object when the key is missing or holds null.
 */
package com.privero.ccn_vpn.ui.plans

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfflinePaymentFragmentArgs(
    val description: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflinePaymentFragmentArgs {
            // The bundle is given this class's loader before any read, so that it unparcels its
            // contents with that loader.
            bundle.setClassLoader(OfflinePaymentFragmentArgs::class.java.getClassLoader())
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                // A key that is present but holds null is rejected as well, so a constructed
                // instance never carries a null description.
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return OfflinePaymentFragmentArgs(__description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OfflinePaymentFragmentArgs {
            val __description : String?
            if (savedStateHandle.contains("description")) {
                // Indexing a SavedStateHandle yields null both for an absent key and for a stored
                // null, so the contains check above is what tells "missing" apart from "null".
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return OfflinePaymentFragmentArgs(__description)
        }
    }
}

/*
 * Holds the three Boolean flags and the title passed to a navigation destination, and converts
 * them to and from a Bundle or a SavedStateHandle. The two writer methods store each field under a
 * fixed string key, and the companion's two readers read the same keys back, so a key renamed on
 * one side must be renamed on the other. Both readers require all four keys and throw
 * IllegalArgumentException at the first missing or null value, so no field has a default.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AllServersFragmentArgs(
        val isStreaming: Boolean,
        val isPaid: Boolean,
        val isGaming: Boolean,
        val title: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so changing it later does not touch this object; passing
     * it to fromBundle gives an instance equal to this one.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isStreaming", this.isStreaming)
        result.putBoolean("isPaid", this.isPaid)
        result.putBoolean("isGaming", this.isGaming)
        result.putString("title", this.title)
        return result
    }

    /**
     * Uses the same four keys as toBundle, so fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isStreaming", this.isStreaming)
        result.set("isPaid", this.isPaid)
        result.set("isGaming", this.isGaming)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllServersFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = AllServersFragmentArgs::class.java.classLoader
            val __isStreaming : Boolean
            // getBoolean returns false for an absent key, so this containsKey check is what turns
            // a missing flag into an error rather than a silent false.
            if (bundle.containsKey("isStreaming")) {
                __isStreaming = bundle.getBoolean("isStreaming")
            } else {
                throw IllegalArgumentException("Required argument \"isStreaming\" is missing and does not have an android:defaultValue")
            }
            val __isPaid : Boolean
            if (bundle.containsKey("isPaid")) {
                __isPaid = bundle.getBoolean("isPaid")
            } else {
                throw IllegalArgumentException("Required argument \"isPaid\" is missing and does not have an android:defaultValue")
            }
            val __isGaming : Boolean
            if (bundle.containsKey("isGaming")) {
                __isGaming = bundle.getBoolean("isGaming")
            } else {
                throw IllegalArgumentException("Required argument \"isGaming\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that is present but holds null is rejected with its own message, which
                // keeps the title non-null.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // All four locals have values here because every other path above has thrown, and
            // __title is smart-cast to String.
            return AllServersFragmentArgs(__isStreaming, __isPaid, __isGaming, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllServersFragmentArgs {
            // The flags are read as nullable Booleans because the handle can hold a null under a
            // key; that case is checked on its own, separate from a missing key.
            val __isStreaming : Boolean?
            if (savedStateHandle.contains("isStreaming")) {
                __isStreaming = savedStateHandle["isStreaming"]
                if (__isStreaming == null) {
                    throw IllegalArgumentException("Argument \"isStreaming\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isStreaming\" is missing and does not have an android:defaultValue")
            }
            val __isPaid : Boolean?
            if (savedStateHandle.contains("isPaid")) {
                __isPaid = savedStateHandle["isPaid"]
                if (__isPaid == null) {
                    throw IllegalArgumentException("Argument \"isPaid\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPaid\" is missing and does not have an android:defaultValue")
            }
            val __isGaming : Boolean?
            if (savedStateHandle.contains("isGaming")) {
                __isGaming = savedStateHandle["isGaming"]
                if (__isGaming == null) {
                    throw IllegalArgumentException("Argument \"isGaming\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isGaming\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Each local has passed its contains and null checks, so they are smart-cast to
            // non-null types for the constructor.
            return AllServersFragmentArgs(__isStreaming, __isPaid, __isGaming, __title)
        }
    }
}

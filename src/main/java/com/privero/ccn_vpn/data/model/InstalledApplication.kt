/*
 * Bundles a name, an icon drawable and a package name, all non-null.
 */
package com.privero.ccn_vpn.data.model

import android.graphics.drawable.Drawable

data class InstalledApplication(
    val name: String,
    val icon: Drawable,
    val packageName: String
)

/*
 * Wraps a mutable list of Package values under one packages property.
 */
package com.privero.ccn_vpn.data.model.request

data class RequestPackageList(
    val packages: MutableList<Package>
)

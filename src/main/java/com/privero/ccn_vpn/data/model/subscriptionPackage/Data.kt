/*
 * The package list sits at data.data; list and entries may be null.
 */
package com.privero.ccn_vpn.data.model.subscriptionPackage

import com.google.gson.annotations.SerializedName

data class Data(

    @field:SerializedName("data")
    val data: List<SubscriptionPackagesData?>?
)

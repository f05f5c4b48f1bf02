/*
 * Top-level package-list response; read data?.data to reach the packages, since either level can
 * be null.
 */
package com.privero.ccn_vpn.data.model.subscriptionPackage

import com.google.gson.annotations.SerializedName

data class ResponseSubscriptionPackages(

    @field:SerializedName("data")
    val data: Data?,

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("statusCode")
    val statusCode: Int?
)

/*
 * One package entry as Gson maps it; duration and price stay strings, so parse them before
 * arithmetic.
 */
package com.privero.ccn_vpn.data.model.subscriptionPackage

import com.google.gson.annotations.SerializedName

/**
 * SerializedName sits on backing fields, where Gson reads snake_case keys like duration_type.
 */
data class SubscriptionPackagesData(

    @field:SerializedName("description")
    val description: String?,

    @field:SerializedName("duration")
    val duration: String?,

    @field:SerializedName("duration_type")
    val durationType: String?,

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("price")
    val price: String?,

    @field:SerializedName("status")
    val status: String?
)

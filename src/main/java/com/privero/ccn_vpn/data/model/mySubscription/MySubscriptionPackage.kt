/*
 * Gson fills this plan description from a record's "package" object; every field, even id and
 * price, arrives as a nullable string.
 */
package com.privero.ccn_vpn.data.model.mySubscription

import com.google.gson.annotations.SerializedName

data class MySubscriptionPackage(

    @field:SerializedName("duration")
    val duration: String?,

    @field:SerializedName("duration_type")
    val durationType: String?,

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("price")
    val price: String?
)

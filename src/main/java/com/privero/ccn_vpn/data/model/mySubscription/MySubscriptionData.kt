/*
 * Gson maps one subscription record onto this class by the snake_case keys in its annotations.
 * Every field is nullable, so a key absent from the JSON leaves null. The amount and both dates
 * stay raw strings, unparsed.
 */
package com.privero.ccn_vpn.data.model.mySubscription

import com.google.gson.annotations.SerializedName

data class MySubscriptionData(

    @field:SerializedName("amount")
    val amount: String?,

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("invoice_id")
    val invoiceId: String?,

    @field:SerializedName("package")
    val mySubscriptionPackage: MySubscriptionPackage?,

    @field:SerializedName("payment_method")
    val paymentMethod: String?,

    @field:SerializedName("subscribe_at")
    val subscribeAt: String?,

    @field:SerializedName("subscribe_valid_till")
    val subscribeValidTill: String?
)

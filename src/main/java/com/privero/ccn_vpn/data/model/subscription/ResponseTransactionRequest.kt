/*
 * Holds the Gson-parsed reply to a transaction request; each property is nullable, so absent JSON
 * keys leave null.
 */
package com.privero.ccn_vpn.data.model.subscription

import com.google.gson.annotations.SerializedName

data class ResponseTransactionRequest(

    @field:SerializedName("data")
    val data: TransactionRequestData?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("statusCode")
    val statusCode: Int?
)

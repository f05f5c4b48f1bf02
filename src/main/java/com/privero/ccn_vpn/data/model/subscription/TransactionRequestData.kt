/*
 * Carries the transaction_id and url keys nested under the reply's data key.
 */
package com.privero.ccn_vpn.data.model.subscription

import com.google.gson.annotations.SerializedName

data class TransactionRequestData(

    @field:SerializedName("transaction_id")
    val transactionId: String?,

    @field:SerializedName("url")
    val url: String?
)

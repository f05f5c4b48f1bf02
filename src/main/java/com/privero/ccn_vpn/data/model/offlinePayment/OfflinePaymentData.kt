/*
 * Parses one entry: a title and a list of attachment strings, each possibly null.
 */
package com.privero.ccn_vpn.data.model.offlinePayment

import com.google.gson.annotations.SerializedName

data class OfflinePaymentData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("attachments")
    val attachments: List<String>?
)

package com.privero.ccn_vpn.data.model.request

/**
 * Request body; Gson writes the property names as the JSON keys. transaction_status names the
 * payment way ("google", "sslcommerz").
 */
data class RequestTransaction(
    val product_details: TransactionPackage,
    val transaction_status: String
)

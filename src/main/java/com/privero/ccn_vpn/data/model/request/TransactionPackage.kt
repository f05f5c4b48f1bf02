/*
 * Carries duration, duration type, product id, name and price, all as non-null strings.
 */
package com.privero.ccn_vpn.data.model.request

data class TransactionPackage(
    val duration: String,
    val duration_type: String,
    val product_id: String,
    val product_name: String,
    val product_price: String
)

/*
 * Describes one package by plain properties; description, price_currency_code, product_id, title
 * and price_text may not be null, the rest may.
 */
package com.privero.ccn_vpn.data.model.request

data class Package(
    val description: String,
    val name: String?,
    val price_amount_micros: String?,
    val price_currency_code: String,
    val product_id: String,
    val sku_details_token: String?,
    val subscription_period: String?,
    val title: String,
    val type: String?,
    val price_text: String
)

package com.privero.ccn_vpn.data.model.request

/**
 * Request body; Gson writes the property names as the JSON keys.
 */
data class RequestSubscription(
    val is_subscribed: Boolean,
    val auto_renewing: Boolean,
    val order_id: String,
    val package_name: String,
    val product_id: String,
    val purchase_state: String,
    val purchase_time: String,
    val purchase_token: String,
    val verify_status: String,
    val transaction_id: String
)

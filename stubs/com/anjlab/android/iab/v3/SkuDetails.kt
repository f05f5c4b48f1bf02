// Stand-in for the anjlab billing library's SkuDetails (not available here): one store listing.
package com.anjlab.android.iab.v3

import org.json.JSONObject

class SkuDetails(val responseData: String) {
    private val json = JSONObject(responseData)
    val productId: String = json.getString("productId")
    val title: String = json.optString("title")
    val description: String = json.optString("description")
    val currency: String = json.optString("price_currency_code")
    val priceText: String = json.optString("price")
    val subscriptionPeriod: String? = json.optString("subscriptionPeriod").ifEmpty { null }
}

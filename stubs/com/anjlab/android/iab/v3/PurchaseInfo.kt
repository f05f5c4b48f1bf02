// Stand-in for the anjlab billing library's PurchaseInfo (not available here); only tests make one.
package com.anjlab.android.iab.v3

import java.util.Date

class PurchaseInfo(val purchaseData: PurchaseData)

class PurchaseData(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Date,
    val purchaseToken: String,
    val autoRenewing: Boolean = true,
    val purchaseState: Int = 0,
)

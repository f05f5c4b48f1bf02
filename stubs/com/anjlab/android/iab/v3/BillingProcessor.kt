// Stand-in for the anjlab in-app billing v3 library (not available here): it answers unpaid.
package com.anjlab.android.iab.v3

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray

class BillingProcessor private constructor(private val handler: IBillingHandler) {

    interface IBillingHandler {
        fun onProductPurchased(productId: String, details: PurchaseInfo?)
        fun onPurchaseHistoryRestored()
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
    }

    interface ISkuDetailsResponseListener {
        fun onSkuDetailsResponse(products: MutableList<SkuDetails>?)
        fun onSkuDetailsError(error: String?)
    }

    private val main = Handler(Looper.getMainLooper())
    private var released = false

    // Results arrive later on the main thread, and none after release.
    private fun post(block: () -> Unit) {
        main.post { if (!released) block() }
    }

    fun initialize() = post { handler.onBillingInitialized() }

    fun getSubscriptionsListingDetailsAsync(
        productIdList: ArrayList<String>, listener: ISkuDetailsResponseListener
    ) = post {
        listener.onSkuDetailsResponse(catalogue.filter { it.productId in productIdList }.toMutableList())
    }

    // No store is here: the purchase flow ends as if the user cancelled it, unless a test set
    // testPurchase, which is used once.
    fun subscribe(activity: Activity, productId: String) {
        val purchase = testPurchase
        testPurchase = null
        post {
            if (purchase != null) handler.onProductPurchased(productId, purchase)
            else handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null)
        }
    }

    fun release() {
        released = true
    }

    companion object {
        const val BILLING_RESPONSE_RESULT_USER_CANCELED = 1

        /** Test-only: the purchase the next subscribe() reports. Nothing else sets it. */
        @JvmField
        var testPurchase: PurchaseInfo? = null

        // The subscriptions on offer, read from catalogue.json beside this class.
        private val catalogue: List<SkuDetails> by lazy {
            val text = BillingProcessor::class.java.getResourceAsStream("catalogue.json")!!
                .bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            List(array.length()) { SkuDetails(array.getJSONObject(it).toString()) }
        }

        @JvmStatic
        fun newBillingProcessor(context: Context, licenseKey: String?, handler: IBillingHandler) =
            BillingProcessor(handler)
    }
}

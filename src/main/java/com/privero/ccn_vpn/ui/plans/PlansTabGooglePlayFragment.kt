/*
 * Runs the Google Play subscription purchase for a plan list, using the anjlab BillingProcessor
 * alongside a backend reached through ExploreViewModel. The flow starts when billing
 * initialisation fills the adapter with subscription SKUs and the user taps one, which sets
 * selectedSku. Pressing buy posts a transaction request, and only its Success result launches the
 * Play subscribe flow. When Play reports the purchase, the product details are fetched,
 * subscription data is written to MySharePreference, and a confirmation carrying the stored
 * transactionId is posted. A successful confirmation saves the returned token and restarts
 * MainActivity.
 */
package com.privero.ccn_vpn.ui.plans

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterPlans
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.request.Package
import com.privero.ccn_vpn.data.model.request.RequestPackageList
import com.privero.ccn_vpn.data.model.request.RequestSubscription
import com.privero.ccn_vpn.data.model.request.RequestTransaction
import com.privero.ccn_vpn.data.model.request.TransactionPackage
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentPlansTabGooglePlayBinding
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.utils.Const
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing IBillingHandler lets the BillingProcessor call back onBillingInitialized,
 * onProductPurchased and onBillingError on this fragment.
 */
class PlansTabGooglePlayFragment : Fragment(), BillingProcessor.IBillingHandler {
    private var _binding: FragmentPlansTabGooglePlayBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in initSubscription and used by the callbacks, the observers and the release calls.
     */
    private lateinit var bp: BillingProcessor
    /**
     * Set by the adapter click callback in plansRecycler and stays null until a plan is tapped.
     */
    private var selectedSku: SkuDetails? = null
    /**
     * Written in onProductPurchased, then read by getPurchaseInfo, saveSubscriptionData and hitApi
     * in that order.
     */
    private var purchaseInfo: PurchaseInfo? = null
    /**
     * Created lazily, so requireContext is only called on first access, after the fragment is
     * attached.
     */
    private val viewModel: ExploreViewModel by viewModels { ViewModelFactory(ExploreRepository(requireContext())) }
    /**
     * Filled from the transaction request response and sent back in hitApi; it stays empty if the
     * response has no id.
     */
    private var transactionId = ""
    private lateinit var adapterPlans: AdapterPlans
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlansTabGooglePlayBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // plansRecycler must run first so adapterPlans exists before onBillingInitialized calls
        // addList. handleResponse then attaches the observers that drive the rest of the flow.
        plansRecycler()
        initSubscription()
        handleResponse()

    }


    private fun initSubscription() {
        // Placeholder rows stay visible until onBillingInitialized unveils the list.
        binding.recyclerPlan.veil()
        bp = BillingProcessor.newBillingProcessor(
            requireContext(), "YOUR_GOOGLE_PLAY_LICENSE_KEY", this
        )

        // Connection is asynchronous, and the result arrives later in onBillingInitialized or
        // onBillingError.
        bp.initialize()

        binding.btnBuyPlan.setOnClickListener {
            // Guests get an error dialog whose button opens AuthActivity, and no request is sent.
            if (MySharePreference.isLogin()) {

                val durationType: String
                val duration: String
                // Periods are ISO 8601 durations. Every period of four weeks or longer is reported
                // to the backend as duration "4", type "Week"; for example, P6M gives "4" and
                // "Week". P1W gives "1" and "Week", and any other period string is passed
                // unchanged as both values.
                when (selectedSku?.subscriptionPeriod) {
                    "P1Y", "P6M", "P3M",
                    "P1M", "P4W",
                    -> {
                        duration = "4"
                        durationType = "Week"
                    }

                    "P1W" -> {
                        duration = "1"
                        durationType = "Week"
                    }

                    else -> {
                        duration = selectedSku?.subscriptionPeriod!!
                        durationType = selectedSku?.subscriptionPeriod!!
                    }
                }

                // Missing SKU fields are sent as empty strings.
                val transactionPackage = TransactionPackage(
                    duration = duration,
                    duration_type = durationType, product_id = selectedSku?.productId ?: "",
                    product_name = selectedSku?.title ?: "", product_price = selectedSku?.priceText ?: "",
                )


                val data = RequestTransaction(
                    product_details = transactionPackage, transaction_status = "google"
                )
                // The reply arrives through transactionRequestResponse, observed in
                // handleResponse.
                viewModel.transactionRequest(data)

            } else {
                Helper.showMessage(requireContext(),
                    layoutInflater,
                    "To Buy Subscription Login Please",
                    isCancelable = true,
                    isSuccess = false,
                    icon = R.drawable.ic_error,
                    onClick = {
                        startActivity(Intent(requireContext(), AuthActivity::class.java))
                    })
            }
        }
    }

    private fun handleResponse() {
        // Loading disables the buy button and shows the progress bar. Error and Success both
        // re-enable the button and hide the progress bar.
        viewModel.transactionRequestResponse.observe(viewLifecycleOwner) { it ->
            when (it) {
                is Resource.Error -> {
                    binding.btnBuyPlan.isClickable = true
                    binding.textStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    it.message?.let { message -> toast(requireContext(), message) }
                }

                is Resource.Loading -> {
                    binding.btnBuyPlan.isClickable = false
                    binding.textStatus.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                is Resource.Success -> {
                    binding.btnBuyPlan.isClickable = true
                    binding.textStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    it.data?.data?.let { it1 ->
                        transactionId = it1.transactionId ?: ""
                        Log.d(TAG, "handleResponse: ${it1.transactionId}")
                    }
                    // The Play purchase starts only after the backend has created the transaction,
                    // so transactionId is known before the confirmation step.
                    bp.subscribe(requireActivity(), selectedSku!!.productId)
                }
            }
        }
        // Final step of the flow, fed by hitApi through transactionConfirm.
        viewModel.transactionConfirmResponse.observe(viewLifecycleOwner) { it ->
            when (it) {
                is Resource.Error -> {
                    binding.btnBuyPlan.isClickable = true
                    binding.textStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    it.message?.let { message -> toast(requireContext(), message) }
                }

                is Resource.Loading -> {
                    binding.btnBuyPlan.isClickable = false
                    binding.textStatus.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                is Resource.Success -> {
                    binding.btnBuyPlan.isClickable = true
                    binding.textStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    it.data?.data?.let { it1 ->
                        toast(requireContext(), "Congratulations you are premium user now.")
                        // Saves the token before starting MainActivity. Calling finish removes the
                        // current activity so back navigation does not return to the plans screen.
                        MySharePreference.saveToken(it1)
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onPurchaseHistoryRestored() {
    }

    /**
     * Called by BillingProcessor after a successful purchase. It locks the button and shows
     * progress while the confirmation chain runs.
     */
    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        Log.d(TAG, "onPurchaseHistoryRestored: product id $productId \n details $details ")
        binding.btnBuyPlan.isClickable = false
        binding.textStatus.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        purchaseInfo = details
        getPurchaseInfo(productId)

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.d(TAG, "onBillingError: ${error?.message}")
    }

    /**
     * Reveals the list and requests details for the SKUs in Const.SUBSCRIPTION_LIST. A null
     * product list or an error only produces a log entry.
     */
    override fun onBillingInitialized() {
        binding.recyclerPlan.unVeil()
        bp.getSubscriptionsListingDetailsAsync(Const.SUBSCRIPTION_LIST,
            object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                    if (products != null) {
                        Log.d(TAG, "onSkuDetailsResponse: ${products.getOrNull(0)?.responseData}")
                        Log.d(TAG, "plansRecycler: ${products.getOrNull(0)?.responseData}")
                        Log.d(TAG, "plansRecycler: $products")
                        adapterPlans.addList(products)
                    }
                }

                override fun onSkuDetailsError(error: String?) {
                    Log.d(TAG, "onSkuDetailsError: $error")
                }
            })
    }


    /**
     * Builds one Package per SKU, reading name, skuDetailsToken, subscriptionPeriod, type and
     * price_amount_micros from each SKU's raw JSON. Fields that cannot be read become null.
     */
    private fun storePackage(products: MutableList<SkuDetails>) {
        val list = mutableListOf<Package>()
        products.forEach {
            list.add(
                Package(
                    description = it.description,
                    name = dataFromJson(it.responseData, "name"),
                    price_amount_micros = getPriceAmountMicros(it.responseData),
                    price_currency_code = it.currency, product_id = it.productId, sku_details_token = dataFromJson(it.responseData, "skuDetailsToken"),

                    subscription_period = dataFromJson(it.responseData, "subscriptionPeriod"), title = it.title, type = dataFromJson(it.responseData, "type"), price_text = it.priceText
                )
            )
        }

        val storePackage = RequestPackageList(list)
    }

    /**
     * Returns null when the response is not valid JSON or the key is absent, since getString
     * throws JSONException in both cases.
     */
    private fun dataFromJson(response: String, key: String): String? {
        var name: String? = null
        try {
            val jsonObject = JSONObject(response)
            name = jsonObject.getString(key)
        } catch (e: JSONException) {

        }
        return name
    }


    /**
     * Moves on to getProductDetails only when purchaseInfo is set and its purchase data is
     * auto-renewing. Otherwise it only logs, and a null productId does nothing.
     */
    private fun getPurchaseInfo(productId: String?) {
        productId?.let {
            when (purchaseInfo != null) {
                true -> {
                    if (purchaseInfo?.purchaseData!!.autoRenewing) {
                        Log.d(TAG, "onBillingInitialized: Already Subscribed")
                        getProductDetails(it)
                    } else Log.d(TAG, "onBillingInitialized: Not Subscribed")
                }

                false -> {
                    Log.d(TAG, "onBillingInitialized: Expired")
                }
            }
        }
    }

    /**
     * Looks up just the purchased product and saves every returned SKU. A lookup error is ignored,
     * so nothing is stored or confirmed.
     */
    private fun getProductDetails(productId: String) {
        bp.getSubscriptionsListingDetailsAsync(arrayListOf(productId),
            object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                    products?.forEach { sku ->
                        saveSubscriptionData(sku)
                    }
                }

                override fun onSkuDetailsError(error: String?) {
                }
            })
    }

    /**
     * Reads the micros price as an int and returns it as text, or null if parsing fails.
     */
    private fun getPriceAmountMicros(responseData: String): String? {
        var name: String? = null
        try {
            val jsonObject = JSONObject(responseData)
            name = jsonObject.getInt("price_amount_micros").toString()
        } catch (e: JSONException) {

        }
        return name
    }


    /**
     * Copies the Play purchase data into the confirmation request, marked subscribed and verified,
     * along with the transactionId from the earlier request.
     */
    private fun hitApi(purchaseInfo: PurchaseInfo) {
        val request = RequestSubscription(
            is_subscribed = true,
            auto_renewing = purchaseInfo.purchaseData.autoRenewing,
            order_id = purchaseInfo.purchaseData.orderId,
            package_name = purchaseInfo.purchaseData.packageName,
            product_id = purchaseInfo.purchaseData.productId,
            purchase_state = purchaseInfo.purchaseData.purchaseState.toString(),
            purchase_time = purchaseInfo.purchaseData.purchaseTime.toString(),
            purchase_token = purchaseInfo.purchaseData.purchaseToken,
            verify_status = "1",
            transaction_id = transactionId
        )
        viewModel.transactionConfirm(request)
    }

    /**
     * Local premium state is written before hitApi posts the confirmation, so these preferences
     * are set even if the confirmation later fails.
     */
    private fun saveSubscriptionData(skuDetails: SkuDetails) {

        MySharePreference.setIsPremium(true)
        MySharePreference.saveProductId(skuDetails.productId)
        // Prefers the JSON "name" field and falls back to the SKU title when the JSON has no such
        // key.
        val name: String? = try {
            val jsonObject = JSONObject(skuDetails.responseData)
            jsonObject.getString("name")
        } catch (e: JSONException) {
            skuDetails.title
        }
        saveDate(skuDetails.subscriptionPeriod, purchaseInfo!!.purchaseData.purchaseTime)
        MySharePreference.saveSubName(name ?: "")
        MySharePreference.saveSubDes(skuDetails.description)
        // Turns the ISO period into a readable label; for example, P3M becomes "3 Month" and an
        // unrecognised period is stored as is.
        MySharePreference.saveSubDuration(
            when (skuDetails.subscriptionPeriod) {
                "P1W" -> "1 Week"
                "P4W" -> "4 Week"
                "P1M" -> "1 Month"
                "P1Y" -> "1 Year"
                "P3M" -> "3 Month"
                "P6M" -> "6 Month"
                else -> skuDetails.subscriptionPeriod!!

            }
        )
        MySharePreference.saveSubPrice(skuDetails.priceText)
        hitApi(purchaseInfo!!)

    }

    /**
     * Stores the purchase time as the start date and the purchase time plus the subscription
     * period as the expiry date. Both use the "dd MMM yyyy" pattern with English month names.
     */
    private fun saveDate(subscriptionPeriod: String?, purchaseTime: Date) {

        //purchase date
        val formatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        MySharePreference.saveStartDate(formatter.format(purchaseTime))


        val calendar = Calendar.getInstance()
        calendar.time = purchaseTime
        // Adds the period in calendar units; for example, P3M moves the date three calendar months
        // forward. An unknown period adds nothing, so the expiry equals the start date.
        when (subscriptionPeriod) {

            "P1W" -> calendar.add(Calendar.WEEK_OF_MONTH, 1)
            "P4W" -> calendar.add(Calendar.WEEK_OF_MONTH, 4)
            "P1M" -> calendar.add(Calendar.MONTH, 1)
            "P1Y" -> calendar.add(Calendar.YEAR, 1)
            "P3M" -> calendar.add(Calendar.MONTH, 3)
            "P6M" -> calendar.add(Calendar.MONTH, 6)

        }
        val ts = calendar.timeInMillis

        val date = Date(ts)
        // expire date
        MySharePreference.saveExpireDate(formatter.format(date))

    }


    private fun plansRecycler() {
        adapterPlans = AdapterPlans()
        binding.recyclerPlan.apply {
            setAdapter(adapterPlans)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Shows ten veiled placeholder rows until real SKUs are added.
            addVeiledItems(10)
            // The tapped SKU becomes the plan the buy button acts on.
            adapterPlans.onClick = { selectedSku = it }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        bp.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bp.release()
        // Drops the reference to the destroyed view hierarchy, after which any access through
        // binding throws.
        _binding = null
    }

    companion object {
        /**
         * The tag is 23 characters, the length limit Log tags had on older Android versions.
         */
        private const val TAG = "PlansTabGooglePlayFragm"
    }

}

/*
 * Shows the subscription plans in a list, lets a logged-in user pick one and pay for it on a web
 * page inside a full-screen dialog, then refreshes the user's token after a successful payment.
 * The tapped plan feeds a transaction request to ExploreViewModel, and the response supplies the
 * payment URL that showPayment loads. The web view watches the URLs it loads for success, failure
 * or cancel paths. Success calls checkAuthenticate, whose observer saves the new token and
 * restarts MainActivity. All three LiveData streams and the dialog are tied to the view lifecycle,
 * so they go away with the view.
 */
package com.privero.ccn_vpn.ui.plans

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterPlansOthers
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.request.RequestTransaction
import com.privero.ccn_vpn.data.model.request.TransactionPackage
import com.privero.ccn_vpn.data.model.subscriptionPackage.SubscriptionPackagesData
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentPlansTabOthersBinding
import com.privero.ccn_vpn.databinding.PopupPaymentBinding
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.toast

class PlansTabOthersFragment : Fragment() {

    /**
     * Nullable backing field that onDestroyView clears; code reads it through binding, which
     * throws if it is used while the field is null.
     */
    private var _binding: FragmentPlansTabOthersBinding? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var adapterPlans: AdapterPlansOthers
    /**
     * The plan last tapped in the list; it stays null until the adapter's onClick fires and is
     * read when the buy button is pressed.
     */
    private var selectedPackage: SubscriptionPackagesData? = null

    /**
     * The factory builds the repository from requireContext(), so the view model must first be
     * used while the fragment is attached, as it is in handleResponse and the click handler.
     */
    internal val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlansTabOthersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // plansRecycler has to run first because the package observer calls addList on
        // adapterPlans, which is lateinit.
        plansRecycler()
        handleResponse()

        binding.btnBuyPlan.setOnClickListener {
            if (MySharePreference.isLogin()) {
                // The request carries the selected plan's fields plus the fixed status text
                // "sslcommerz"; its result comes back through transactionRequestResponse in
                // handleResponse.
                viewModel.transactionRequest(
                    RequestTransaction(
                        TransactionPackage(
                            duration = selectedPackage?.duration ?: "",
                            duration_type = selectedPackage?.durationType ?: "",
                            product_id = selectedPackage?.id.toString(),
                            product_name = selectedPackage?.name ?: "",
                            product_price = selectedPackage?.price ?: ""
                        ), transaction_status = "sslcommerz"
                    )
                )
            } else {
                // A guest sends no request; the message is shown with a callback that starts
                // AuthActivity.
                Helper.showMessage(
                    requireContext(),
                    layoutInflater,
                    "To Buy Subscription Login Please",
                    true,
                    false,
                    R.drawable.ic_error
                ) {
                    startActivity(
                        Intent(
                            requireContext(),
                            AuthActivity::class.java
                        )
                    )
                }
            }
        }

    }

    private fun handleResponse() {
        // Starts the package fetch before observing; Loading veils the list, and both Error and
        // Success unveil it.
        viewModel.subscriptionPackages()
        viewModel.subscriptionPackagesResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    binding.recyclerPlan.unVeil()
                }

                is Resource.Loading -> {
                    binding.recyclerPlan.veil()
                }

                is Resource.Success -> {
                    binding.recyclerPlan.unVeil()
                    // Only a Success whose nested data chain is fully non-null reaches the
                    // adapter, and null entries are dropped, so a result of [A, null, B] adds [A,
                    // B].
                    it.data?.data?.data?.let { packages ->
                        adapterPlans.addList(packages.filterNotNull())
                    }
                }
            }
        }

        // LiveData hands its stored value to a new observer at once, so the value present before
        // observing is captured and compared by identity. On a recreated view, an old Success with
        // a URL is skipped instead of reopening the payment dialog, and only emissions produced
        // after this point are handled.
        val replayed = viewModel.transactionRequestResponse.value
        viewModel.transactionRequestResponse.observe(viewLifecycleOwner) {
            when {
                it !== replayed -> {
                    when (it) {
                        is Resource.Error -> {
                            // Error and Success both make the button clickable again, show the
                            // status text and hide the spinner; Loading does the reverse until the
                            // request ends.
                            binding.btnBuyPlan.isClickable = true
                            binding.textStatus.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                            it.message?.let { message -> requireContext().toast(message) }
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
                            // The payment dialog opens only when the successful response carries a
                            // URL.
                            it.data?.data?.url?.let { url -> showPayment(url) }
                        }
                    }
                }

            }

        }

        // Fed by checkAuthenticate after a payment succeeds; it drives the same button, status
        // text and spinner as the transaction observer.
        viewModel.checkAuthenticateResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    binding.btnBuyPlan.isClickable = true
                    binding.textStatus.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    it.message?.let { message -> requireContext().toast(message) }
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
                    // A Success without a token does nothing. With a token, the token is saved
                    // first, then MainActivity starts and the hosting activity finishes.
                    it.data?.data?.token?.let { token ->
                        requireContext().toast("Congratulations you are premium user now.")
                        MySharePreference.saveToken(token)
                        startActivity(
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    private fun showPayment(url: String) {
        // This local popup binding shadows the fragment's binding inside this method and its web
        // callbacks.
        val binding = PopupPaymentBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(requireContext(), R.style.mydialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Back presses and outside touches do not close the dialog; only the URL checks below or
        // the view's destruction dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        dialog.show()
        // The dialog goes with the view that opened it, so it never outlives the screen.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                try {
                    // The bar shows while loading and hides at completion; for example, 40 shows a
                    // bar at 40 and 100 hides it.
                    binding.progressbar.isVisible = newProgress < 100
                    binding.progressbar.progress = newProgress
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.wtf("CartFragment BaseResponse Progress", Unit.toString())
                }
            }

        }
        binding.webView.webViewClient = object : WebViewClient() {
            // This runs for every resource the page requests, so a substring match on any request
            // URL decides the outcome, not only the page address. Each branch dismisses the dialog
            // first.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (url?.contains("payment/success") == true) {
                    dialog.dismiss()
                    // After a successful payment the server is asked to re-authenticate, and the
                    // result is handled by the checkAuthenticateResponse observer.
                    viewModel.checkAuthenticate()

                } else if (url?.contains("payment/failed") == true) {
                    dialog.dismiss()
                    // The callback is empty, so the user only sees the message and stays on the
                    // plans screen.
                    Helper.showMessage(
                        requireContext(), layoutInflater, "Payment Failed Try Again",
                        true,
                        false
                    ) {

                    }

                } else if (url?.contains("payment/cancel") == true) {
                    dialog.dismiss()
                    requireContext().toast("You cancelled Payment")
                }

            }
        }
    }

    private fun plansRecycler() {
        adapterPlans = AdapterPlansOthers()
        with(binding.recyclerPlan) {
            setAdapter(adapterPlans)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Ten veiled placeholder rows are added to the list before the first package result
            // arrives.
            addVeiledItems(10)
        }
        // Tapping a plan only records it; the purchase starts when btnBuyPlan is pressed.
        adapterPlans.onClick = {
            selectedPackage = it

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this any read of binding throws, which is why every observer uses
        // viewLifecycleOwner and stops before this point.
        _binding = null
    }

    companion object {
        private const val TAG = "PlansTabOthersFragment"
    }

}

/*
 * Collects a transaction id for an offline payment method and sends it, with the user's name and
 * email from the JWT and the device id, through the view model's contact-us request. The click
 * handler starts the request. The observer set up in handleResponse reacts to each new result by
 * toggling the button and progress bar, and on success pops back after a message. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentOfflinePaymentBinding
import com.privero.ccn_vpn.utils.deviceId
import com.privero.ccn_vpn.utils.removeError
import com.privero.ccn_vpn.utils.Helper

class OfflinePaymentFragment : Fragment() {

    private var _binding: FragmentOfflinePaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must only touch it
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily on first access, and scoped to this fragment, so the response LiveData
     * survives view recreation.
     */
    private val viewModel: ExploreViewModel by viewModels { ViewModelFactory(ExploreRepository(requireContext())) }
    private val args: OfflinePaymentFragmentArgs by navArgs<OfflinePaymentFragmentArgs>()

    companion object {
        private const val TAG = "OfflinePaymentFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOfflinePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        recyclerOffline()
        handleResponse()
        binding.description.text = "Selected payment method: ${args.description}"
        binding.btnCompleteOrder.setOnClickListener {
            val transactionId = binding.transactionIdEt.text.toString()
            if(transactionId.isNotEmpty()){
                // Clears an error left over from an earlier empty submit.
                binding.transactionIdLayout.removeError()
                val token = Helper.getJwt()
                val name = "${token?.getClaim("first_name")?.asString()}" +
                        "${token?.getClaim("last_name")?.asString()}"
                // Falls back to an empty string when there is no token or no email claim.
                val email: String = token?.getClaim("email")?.asString() ?: ""
                // Blocks repeat taps while the request is in flight; the observer restores clicks
                // on Error or Success.
                binding.btnCompleteOrder.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                val message = "Transaction method is ${args.description} and Transaction id: $transactionId"
                viewModel.contactUs(name, email, requireContext().deviceId(), "", message)
            }else {
                // Shown only for an empty field; whitespace counts as input.
                binding.transactionIdLayout.error = "Please input transaction id"
            }
        }
    }

    private fun recyclerOffline() {

    }

    private fun handleResponse() {
        // LiveData replays its last value to a new observer, so a result from an earlier view
        // would otherwise show its message and pop back again; the reference check skips exactly
        // that replayed object.
        val replayed = viewModel.contactUsResponse.value
        viewModel.contactUsResponse.observe(viewLifecycleOwner) { status ->
            if (status !== replayed)
                when (status) {
                    is Resource.Error -> {
                        binding.btnCompleteOrder.isClickable = true
                        binding.progressBar.visibility = View.GONE
                        Helper.showMessage(requireContext(), layoutInflater, status.message, true){}
                    }
                    is Resource.Loading -> {
                        binding.btnCompleteOrder.isClickable = false
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is Resource.Success -> {
                        binding.btnCompleteOrder.isClickable = true
                        binding.progressBar.visibility = View.GONE
                        Helper.showMessage(
                            requireContext(),
                            layoutInflater,
                            "Order Completed",
                            false,
                            true
                        ) {
                            // Runs from the message's callback, so navigation happens only after
                            // the success message.
                            findNavController().popBackStack()
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}

/*
 * Requests a password reset for an email address and routes the user based on the answer. Submit
 * checks the address locally and only then asks the view model to send the request. The outcome
 * arrives through the view model's resetRequestResponse LiveData, and handleResponse observes it.
 * Each state drives a shared progress dialog, shows an error, or on success either opens the OTP
 * screen with the entered email or shows a message and then pops back. CustomProgress must be
 * initialised with a context before the observer can call show.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.ResponseResetRequest
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentForgotEmailBinding
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.isValidEmail
import com.privero.ccn_vpn.utils.toast

class ForgotEmailFragment : Fragment() {

    private var _binding: FragmentForgotEmailBinding? = null

    /**
     * This property is only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The view model is scoped to this fragment and built by ViewModelFactory around a repository
     * made from the fragment's context. The block runs lazily on first access, so requireContext
     * is only called once the fragment is attached.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    companion object {
        private const val TAG = "ForgotEmailFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotEmailBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before handleResponse registers the observer, so a Loading state never reaches
        // CustomProgress before it has a context.
        CustomProgress.init(requireContext())
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnSubmit.setOnClickListener {
            validation()
        }
        // The observer is bound to viewLifecycleOwner, so it is dropped with the view and
        // registered again each time the view is recreated.
        handleResponse()
    }


    private fun handleResponse() {
        // This snapshots the value held before observing. On the first creation it is null, so the
        // first real emission is never skipped.
        val replayed = viewModel.resetRequestResponse.value
        viewModel.resetRequestResponse.observe(viewLifecycleOwner) {
            // LiveData redelivers its last value when the recreated view reaches STARTED, so this
            // guard skips that replay and a stale Success cannot navigate to OTP again on return;
            // a new answer is handled even while the screen is paused.
            if (it === replayed) {
                return@observe
            }
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    // A dialog appears only when the error maps to a non-null message. Otherwise
                    // the progress is dismissed without feedback.
                    it.error?.errorMessage("email")?.let { message ->
                        Helper.showMessage(
                            context = requireContext(),
                            layoutInflater = layoutInflater,
                            message = message
                        ){}
                    }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it.data?.message?.let { message -> context.toast(message) }
                    // If the data or the flag is missing, this counts as false and falls through
                    // to the message-then-pop branch.
                    val isVerificationNeeded: Boolean =
                        it.data?.data?.need_otp_verify ?: false
                    if (isVerificationNeeded) {
                        // The email is read from the field when the response arrives, not captured
                        // at submit time. Passing false for fromLogin marks that the flow did not
                        // start from login.
                        val action =
                            ForgotEmailFragmentDirections.actionForgotEmailFragmentToOtpFragment(
                                binding.emailEt.text.toString(),
                                false
                            )
                        findNavController().navigate(action)

                    } else {
                        // Popping back is deferred to the callback given to showMessage, so the
                        // screen stays until that callback runs.
                        Helper.showMessage(
                            context = requireContext(),
                            layoutInflater = layoutInflater,
                            message = it.data?.message,
                            isSuccess = false,
                        ){
                            findNavController().popBackStack()
                        }
                    }
                }

            }
        }
    }

    private fun validation() {
        val email = binding.emailEt.text.toString()
        // An invalid address never reaches the network. The error is shown on the input layout
        // instead.
        if (isValidEmail(email))
            viewModel.resetRequest(email = email)
        else binding.emailLayout.error = "Email is invalid"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any use of binding after this point throws, because its getter force-unwraps _binding.
        _binding = null
    }

}

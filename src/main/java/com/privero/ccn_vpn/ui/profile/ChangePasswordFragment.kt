/*
 * Checks three password fields and, once they pass, asks the activity-scoped ExploreViewModel to
 * change the password, then reacts to the Resource states it publishes. onViewCreated wires the
 * back button, registers the observer through handleResponse before the submit handler exists, and
 * then attaches that handler. Loading locks the button and swaps its label for a progress
 * indicator. Error restores the button and shows server messages in dialogs. Success restores it,
 * clears the stored login, shows a toast and pops back.
 */
package com.privero.ccn_vpn.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.ResponseSuccess
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentChangePasswordBinding
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.isValidConfirmPass
import com.privero.ccn_vpn.utils.isValidPassword
import com.privero.ccn_vpn.utils.removeError
import com.privero.ccn_vpn.utils.toast
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference

class ChangePasswordFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws on the non-null assertion.
     */
    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared with other fragments of the same activity, so changePasswordResponse outlives this
     * view; the factory is used only when the activity has no instance yet.
     */
    private val viewModel: ExploreViewModel by activityViewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        handleResponse()

        binding.btnChangePass.setOnClickListener {
            val currentPass = binding.currentPassEt.text.toString()
            val newPass = binding.newPassEt.text.toString()
            val conPass = binding.confirmPasswordEt.text.toString()

            // Checks run in order: current password non-empty, then the new password rule, then
            // confirmation; only the first failing field gets an error, so an empty current
            // password with a mismatched confirmation shows just the current-password error.
            if (currentPass.isNotEmpty()) {
                binding.currentPassLayout.removeError()

                if (newPass.isValidPassword()) {
                    binding.newPassLayout.removeError()
                    if (newPass.isValidConfirmPass(conPass)) {
                        binding.confirmPasswordLayout.removeError()
                        // Sent only after all three checks pass; the outcome comes back through
                        // the observer set up in handleResponse, not as a return value.
                        viewModel.changePassword(
                            currentPass,
                            newPass
                        )
                    } else {
                        binding.confirmPasswordLayout.error = "Password not match"
                    }
                } else {
                    binding.newPassLayout.error = "Please input valid password"
                }
            } else {
                binding.currentPassLayout.error = "Please input valid password"
            }
        }
    }


    private fun handleResponse() {
        // Null when the view model has not emitted yet, in which case every later emission passes
        // the identity check.
        val replayed = viewModel.changePasswordResponse.value
        viewModel.changePasswordResponse.observe(viewLifecycleOwner) {
            // The view model is activity-scoped, so re-observing replays its last value. This
            // check drops that replay, so an old Success cannot close the screen again on
            // reopening; a new answer is handled even if it arrives while the screen is paused.
            if (it !== replayed)
                when (it) {
                    is Resource.Error -> {
                        // Re-enabling the button lets the user retry after a failure.
                        binding.btnChangePass.isClickable = true
                        binding.btnText.visibility = View.VISIBLE
                        binding.btnProgress.visibility = View.GONE
                        // The general message and the current_password and password field errors
                        // are each shown in their own dialog, so one Error can open up to three
                        // dialogs.
                        it.message?.let { message ->
                            Helper.showMessage(
                                requireContext(),
                                layoutInflater,
                                message
                            ) {

                            }
                        }
                        it.error?.errorMessage("current_password")?.let { message ->
                            Helper.showMessage(
                                requireContext(),
                                layoutInflater,
                                message
                            ) {

                            }
                        }
                        it.error?.errorMessage("password")?.let { message ->
                            Helper.showMessage(
                                requireContext(),
                                layoutInflater,
                                message
                            ) {

                            }
                        }
                    }
                    is Resource.Loading -> {
                        // Making the button unclickable while the request is in flight blocks a
                        // second submission.
                        binding.btnChangePass.isClickable = false
                        binding.btnText.visibility = View.GONE
                        binding.btnProgress.visibility = View.VISIBLE

                    }
                    is Resource.Success -> {
                        binding.btnChangePass.isClickable = true
                        binding.btnText.visibility = View.VISIBLE
                        binding.btnProgress.visibility = View.GONE
                        // The stored session is dropped after the password changes
                        MySharePreference.saveIsLogin(false)
                        MySharePreference.saveToken(null)
                        // The toast uses the context while the fragment is still attached, before
                        // popBackStack leaves the screen.
                        it.data?.message?.let { message -> requireContext().toast(message) }
                        findNavController().popBackStack()

                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed; any
        // later binding access throws.
        _binding = null
    }

    companion object {
        private const val TAG = "ChangePasswordFragment"
    }

}

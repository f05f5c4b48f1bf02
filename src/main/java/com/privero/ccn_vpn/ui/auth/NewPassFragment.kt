/*
 * Collects a new password and its confirmation, checks both locally, then asks the view model to
 * confirm the reset using the email and code passed in as navigation arguments. The view model's
 * response stream drives the progress overlay and error dialogs, and on success it navigates to
 * the completion screen. The binding exists only between onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentNewPassBinding
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.isValidConfirmPass
import com.privero.ccn_vpn.utils.isValidPassword
import com.privero.ccn_vpn.utils.removeError

class NewPassFragment : Fragment() {
    companion object {
        private const val TAG = "NewsPassFragment"
    }

    private var _binding: FragmentNewPassBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val args: NewPassFragmentArgs by navArgs()

    /**
     * The factory lambda runs lazily on first access and needs an attached context to build the
     * repository.
     */
    private val viewModel: ExploreViewModel by viewModels {
        val repository = ExploreRepository(context = requireContext())
        ViewModelFactory(repository)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before handleResponse, because a Loading response calls CustomProgress.show.
        CustomProgress.init(context = requireContext())
        handleResponse()

        binding.btnSetPassword.setOnClickListener {
            validation()
        }
    }

    private fun handleResponse() {
        // LiveData hands its stored value to a new observer at once, so the value is captured
        // first and skipped by identity. For example, after coming back to this screen, an old
        // Success does not navigate again.
        val replayed = viewModel.resetConfirmResponse.value
        viewModel.resetConfirmResponse.observe(viewLifecycleOwner) { response ->
            // Only answers newer than this view are handled, also while it is paused
            if (response !== replayed) {
                when (response) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        // An Error can show up to three dialogs, one each for a general message,
                        // an email error and a password error, and each only when it is non-null.
                        response.message?.let { Helper.showMessage(requireContext(),layoutInflater,it) {} }
                        response.error?.let { e ->
                            errorMessage(e, "email")?.let {
                                Helper.showMessage(requireContext(),layoutInflater,it) {}
                            }
                        }
                        response.error?.let { e ->
                            errorMessage(e, "password")?.let {
                                Helper.showMessage(requireContext(),layoutInflater,it) {}
                            }
                        }
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        findNavController().navigate(R.id.action_newsPassFragment_to_passChangeCompleteFragment)
                    }
                }
            }
        }
    }

    private fun validation() {
        val pass = binding.passwordEt.text.toString()
        val conPass = binding.confirmPasswordEt.text.toString()
        // The confirmation is only checked once the password is valid, so at most one field error
        // shows at a time, and the request is sent only when both checks pass.
        if (pass.isValidPassword()){
            binding.passwordLayout.removeError()
            if (conPass.isValidConfirmPass(pass)) {
                binding.confirmPasswordLayout.removeError()
                viewModel.resetConfirm(args.email, pass, args.code)
            } else binding.confirmPasswordLayout.error = "Password Not Match"
        } else binding.passwordLayout.error = "Password is invalid"

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone while the fragment itself lives on.
        _binding = null
    }
}

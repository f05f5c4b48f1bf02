/*
 * Shows the logged-in user's referral count and invite code, and lets them redeem another user's
 * code. On view creation it checks the stored login flag. If the user is logged in, handleResponse
 * requests the referral data and attaches observers to both response streams of the view model.
 * Otherwise, a non-cancelable message sends the user to AuthActivity. Redeeming checks that the
 * field is non-empty, calls useReferral, and the second observer reports the result and stores any
 * returned token.
 */
package com.privero.ccn_vpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentReferBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.appName
import com.privero.ccn_vpn.utils.removeError
import com.privero.ccn_vpn.utils.share
import com.privero.ccn_vpn.utils.toast

class ReferFragment : Fragment() {
    companion object {
        private const val TAG = "ReferFragment"
    }

    private var _binding: FragmentReferBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so
     * listeners and observers may only touch it while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, and requireContext() needs the fragment to be attached at
     * that moment.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }
        /*Login Check*/
        if (MySharePreference.isLogin()) {
            handleResponse()
        } else {
            showLoginPopup()
        }

        binding.btnUseReferral.setOnClickListener {
            val referral = binding.referralCodeEt.text.toString()
            // Only an empty string is rejected; whitespace-only input still reaches useReferral.
            if (referral.isEmpty()) {
                binding.referralCodeLayout.error = "Please input first"
            } else {
                // Clears the earlier error before sending, so a stale message does not stay under
                // the field.
                binding.referralCodeLayout.removeError()
                viewModel.useReferral(referral)
            }
        }
    }

    private fun showLoginPopup() {
        Helper.showMessage(
            requireContext(),
            layoutInflater,
            "You must login to Refer",
            isCancelable = false,
        ) {
            // Pops this screen before starting AuthActivity, so going back from the auth screen
            // does not return to this screen.
            findNavController().popBackStack()
            val intent = Intent(requireActivity(), AuthActivity::class.java)
            startActivity(intent)
        }
    }

    private fun handleResponse() {
        // The request starts before observing, but LiveData hands the latest value to a new
        // observer. Observers are bound to viewLifecycleOwner, so they are removed with the view
        // and added again on the next onViewCreated.
        viewModel.myReferral()
        viewModel.myReferralResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    binding.layoutLoading.unVeil()
                    // An error whose message contains "Unauthenticated" reopens the login prompt;
                    // any other error only removes the loading veil.
                    it.message?.let { message ->
                        if (message.contains("Unauthenticated")) showLoginPopup()
                    }
                }
                is Resource.Loading -> {
                    binding.layoutLoading.veil()
                }
                is Resource.Success -> {
                    binding.layoutLoading.unVeil()
                    it.data?.data?.let { referral ->
                        with(binding) {
                            achievements.text = referral.referralCount.toString()
                            invitationCode.text = referral.referCode
                            // The listener is replaced on every Success, so the shared text uses
                            // the latest code. For example, code ABC gives "ABC  is your invite
                            // code for <app name>. Use this refer code to get 1 day premium."
                            btnInviteFriend.setOnClickListener {
                                share(
                                    requireContext(),
                                    "${referral.referCode}  is your invite code for ${
                                        appName(
                                            requireContext()
                                        )
                                    }. Use this refer code to get 1 day premium."
                                )
                            }
                        }
                    }
                }
            }
        }

        // Redeem errors appear on the input field, not in a toast.
        viewModel.useReferralResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    binding.layoutLoading.unVeil()
                    it.message?.let { error ->
                        binding.referralCodeLayout.error = error
                    }
                }
                is Resource.Loading -> {
                    binding.layoutLoading.veil()
                }
                is Resource.Success -> {
                    binding.layoutLoading.unVeil()
                    it.data?.let { response ->
                        toast(requireContext(), response.message)
                        /*Save new Token*/
                        response.data?.let { token ->
                            MySharePreference.saveToken(token)
                        }
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment instance
        // stays on the back stack.
        _binding = null
    }

}

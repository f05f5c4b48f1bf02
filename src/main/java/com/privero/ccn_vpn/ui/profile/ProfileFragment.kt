/*
 * Shows the profile screen: it reads the login flag and premium status once, fills name, email and
 * avatar from claims of the stored JWT, and wires each button to navigation, the review prompt,
 * the store link, logout or account deletion. Logout only clears the saved login flag and token,
 * then leaves the screen. Deletion goes through the view model shared with the activity, and its
 * deleteResponse observer shows progress and errors, or clears the same two values and leaves the
 * screen on success. The binding is valid only between onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentProfileBinding
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.openAnyWebsite
import com.privero.ccn_vpn.utils.toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null

    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView,
     * so it must not be used from callbacks that can outlive the view.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance and
     * the factory is used only when the activity has none yet.
     */
    private val viewModel by activityViewModels<ExploreViewModel> {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any MySharePreference read or write in this method.
        MySharePreference.init(requireContext())
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        binding.apply {
            // These values are set once here and are not updated while this view exists, so a
            // change of login state elsewhere shows only after the view is recreated.
            textAccountType.text = if (Helper.isPremiumUser()) "Premium" else "Free"
            layoutProfileTop.isVisible = MySharePreference.isLogin()
            layoutAccountType.isVisible = MySharePreference.isLogin()
            layoutNotLogedIn.isVisible = !MySharePreference.isLogin()
            btnLogout.isVisible = MySharePreference.isLogin()
            btnDelete.isVisible = MySharePreference.isLogin()
            btnLogout.setOnClickListener {
                val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle("You want to Logout?")
                    setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        dialog.dismiss()
                        // Logout makes no network call: it only resets the two stored values
                        // before popping back.
                        MySharePreference.saveIsLogin(false)
                        MySharePreference.saveToken(null)
                        findNavController().popBackStack()
                    }
                }
                builder.show()
            }
            btnDelete.setOnClickListener {
                val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle("Are you sure want to Delete")
                    setPositiveButton("Yes") { dialog, _ ->
                        dialog.dismiss()
                        // Nothing is done with the outcome here; the progress, error and success
                        // handling happens in the deleteResponse observer below.
                        viewModel.delete(Helper.getUserId())
                    }
                    setNegativeButton("No") { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                builder.show()
            }
        }

        binding.apply {
            // Every claim is read with safe calls, so a missing token or claim gives null instead
            // of throwing.
            val jwt = Helper.getJwt()
            Log.d(TAG, "onViewCreated: profile image \n ${jwt?.getClaim("avatars")?.asString()}")
            name.text = "${jwt?.getClaim("first_name")?.asString()} ${jwt?.getClaim("last_name")?.asString()}"
            email.text = jwt?.getClaim("email")?.asString()

            imageProfile.load(jwt?.getClaim("avatars")?.asString()) {
                placeholder(R.drawable.profile_placeholder)
                error(R.drawable.profile_placeholder)
            }
        }


        binding.layoutNotLogedIn.setOnClickListener {
            startActivity(Intent(requireContext(), AuthActivity::class.java))
        }

        binding.btnChangePass.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_changePasswordFragment)
        }

        binding.imageProfile.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
        }
        binding.btnRefer.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_referFragment)
        }
        binding.btnContact.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_contactUsFragment)
        }
        binding.btnRating.setOnClickListener {
            Helper.showReview(requireContext())
        }
        binding.btnUpdateApp.setOnClickListener {
            // The default is an empty string, so both a missing and an empty link stop here with a
            // toast and open nothing.
            val playStoreLink = MySharePreference.read("play_store", "")
            if (playStoreLink.isNullOrEmpty()) {
                requireContext().toast("Play Store link invalid")
                return@setOnClickListener
            }
            requireContext().openAnyWebsite(playStoreLink)
        }

        // Captured before observe, because observing delivers the current value at once. The check
        // below compares references, so only this exact object is skipped. If nothing was posted
        // yet, this is null and every later result is handled.
        val replayed = viewModel.deleteResponse.value
        viewModel.deleteResponse.observe(viewLifecycleOwner) {
            // The view model is shared with the activity, so its last delete result is handed back
            // again whenever this view is recreated. This check drops that stale result and acts
            // on newer ones, also when they arrive while the screen is paused.
            if (it !== replayed) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        Helper.showMessage(requireContext(), layoutInflater, "Something went wrong", true, false) {}
                        it.message?.let { message ->
                            requireContext().toast(message)
                        }
                    }

                    is Resource.Loading -> {
                        // Stays visible until an Error or Success result dismisses it.
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // A Success with null data only dismisses the progress, leaving the login
                        // state and the screen unchanged.
                        it.data?.let { model ->
                            requireContext().toast(model.message)
                            MySharePreference.saveIsLogin(false)
                            MySharePreference.saveToken(null)
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here to stop it holding the old view hierarchy.
        _binding = null
    }

    companion object {
        private const val TAG = "ProfileFragment"
    }

}

/*
 * Shows a login screen that signs in by email and password or through Google, Twitter or Facebook
 * via AuthProvider, then stores the returned token and opens MainActivity. Button clicks lead
 * either to validation() or to AuthProvider. AuthProvider's callback passes the signed-in
 * FirebaseUser to the view model's socialLogin, tagged with the provider name held in from.
 * handleResponse() observes the two view-model LiveData streams and drives the progress dialog,
 * error messages, OTP navigation and the final hand-off. Activity results are forwarded to
 * AuthProvider.
 */
package com.privero.ccn_vpn.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentLoginBinding
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.errorMessageBoolean
import com.privero.ccn_vpn.utils.isValidEmail
import com.privero.ccn_vpn.utils.isValidPassword
import com.privero.ccn_vpn.utils.loadAnimation
import com.privero.ccn_vpn.utils.removeError
import com.privero.ccn_vpn.utils.toast
import com.google.firebase.auth.FirebaseUser

class LoginFragment : Fragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null view of _binding; it throws if used before onCreateView or after onDestroyView,
     * because _binding is null outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Built lazily on first access through the factory; requireContext means that first access
     * must happen while the fragment is attached.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }
    private lateinit var authProvider: AuthProvider
    /**
     * Provider name set by the last social button tapped and read in onSuccess, so it is assigned
     * before the sign-in call starts; it stays empty until a social button is tapped.
     */
    private var from: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation; the callback is
        // reassigned each time the view is created.
        authProvider = AuthProvider(this, "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialised before handleResponse registers observers that call show and dismiss.
        CustomProgress.init(requireContext())

        binding.btnLogin.setOnClickListener {
            validation()
        }
        handleAnimation()
        handleResponse()

        binding.btnForgot.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotEmailFragment)
        }

        binding.btnSignUp.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_signUpFragment)
        }

        binding.btnSkip.setOnClickListener {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }

        // Reassigned on every onViewCreated so it refers to the current view; onError only logs
        // and gives the user no feedback.
        authProvider.callback = object : AuthProvider.OnCallback {
            override fun onSuccess(user: FirebaseUser) {
                // Null profile fields become empty strings, and from tells the login request which
                // provider was used.
                viewModel.socialLogin(
                    user.uid,
                    user.displayName ?: "",
                    user.email ?: "",
                    from,
                    user.phoneNumber ?: "",
                    user.photoUrl?.toString() ?: ""
                )
                Log.d(TAG, "onSuccess: ${user.providerData}")

            }

            override fun onError(error: String) {
                Log.d(TAG, "onError: $error")
            }

        }

        binding.btnGoogle.setOnClickListener {
            toast(requireContext(), "Google login started...")
            from = "google"
            authProvider.googleSignIn()
        }

        binding.btnTwitter.setOnClickListener {
            toast(requireContext(), "Twitter login started...")
            from = "twitter"
            authProvider.twitterSignIn()
        }

        binding.btnFacebook.setOnClickListener {
            toast(requireContext(), "Facebook login started...")
            from = "facebook"
            authProvider.facebookSignIn()
        }

    }

    private fun handleAnimation() {
        binding.apply {
            loadAnimation(appName, R.anim.slide_down)
            loadAnimation(emailLayout, R.anim.slide_up)
            loadAnimation(passwordLayout, R.anim.slide_up)
            loadAnimation(checkBoxRemember, R.anim.slide_up)
            loadAnimation(btnForgot, R.anim.slide_up)
            loadAnimation(btnLogin, R.anim.zoom_in)
            loadAnimation(btnSkip, R.anim.zoom_in)
            loadAnimation(btnGoogle, R.anim.slide_up)
            loadAnimation(btnFacebook, R.anim.slide_up)
            loadAnimation(btnTwitter, R.anim.slide_up)
        }
    }

    private fun handleResponse() {

        // LiveData replays its last value to a new observer, so the current value is captured
        // first and skipped by reference identity; after a view recreation an old error is not
        // shown again and an old success does not relaunch MainActivity.
        val replayedLogin = viewModel.loginResponse.value
        viewModel.loginResponse.observe(viewLifecycleOwner) { resource ->
            if (resource !== replayedLogin) {
                when (resource) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        val error = resource.error
                        // The OTP flag is read only when an error payload exists; otherwise it is
                        // false.
                        val needOtpVerify =
                            if (error != null) errorMessageBoolean(error, "need_otp_verify") else false
                        toast(context, resource.message)
                        Helper.showMessage(
                            requireContext(),
                            layoutInflater,
                            resource.message
                        ) {}
                        Log.d(TAG, "handleResponse Login: ${resource.message}")
                        val email: String? =
                            if (error != null) errorMessage(error, "email") else null
                        if (needOtpVerify)
                            if (email != null) {
                                val action =
                                    LoginFragmentDirections.actionLoginFragmentToOtpFragment(
                                        email,
                                        true
                                    )
                                findNavController().navigate(action)
                            } else
                                toast(context, "Email not found, try again")
                    }

                    is Resource.Loading -> CustomProgress.show()

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // Both levels are nullable; if either is null, the progress dialog is
                        // dismissed but nothing is saved and the screen stays open.
                        resource.data?.let { response ->
                            response.data?.let { accessToken ->
                                MySharePreference.saveToken(accessToken.token)
                                MySharePreference.saveIsLogin(true)
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                                // Finishing the activity keeps the user from returning to login
                                // with Back.
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }

        // Same replay guard as above, applied to the social login stream.
        val replayedSocialLogin = viewModel.socialLoginResponse.value
        viewModel.socialLoginResponse.observe(viewLifecycleOwner) {
            if (it !== replayedSocialLogin) {
                when (it) {
                    is Resource.Error -> {
                        // Social errors only dismiss the progress dialog; no message is shown.
                        CustomProgress.dismiss()
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        it.data?.let { response ->
                            response.data?.let { accessToken ->
                                MySharePreference.saveIsLogin(true)
                                // The token object itself is saved here, while the email path
                                // saves its token field. In both paths the login flag and token
                                // are written before MainActivity starts.
                                MySharePreference.saveToken(accessToken)
                                startActivity(Intent(requireContext(), MainActivity::class.java))
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The email is checked first, and the password only when the email is valid. An invalid email
     * therefore leaves any earlier password error in place. The request is sent only when both
     * checks pass.
     */
    private fun validation() {
        val email = binding.emailEt.text.toString()
        val pass = binding.passwordEt.text.toString()

        if (isValidEmail(email)) {
            removeError(binding.emailLayout)
            if (isValidPassword(pass)) {
                removeError(binding.passwordLayout)
                // The remember checkbox state travels with the credentials.
                viewModel.login(email, pass, binding.checkBoxRemember.isChecked)
            } else {
                binding.passwordLayout.error = "Please give valid password"
            }
        } else {
            binding.emailLayout.error = "Please give valid email"

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches AuthProvider unfiltered; the fragment itself never inspects
        // requestCode.
        authProvider.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        private const val TAG = "LoginFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed; any binding access
        // after this throws.
        _binding = null
    }

}

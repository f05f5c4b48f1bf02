/*
 * Runs the sign-up screen, covering both the email form and the social sign-in buttons. The email
 * form is checked locally, then sent through the view model's register call; a later Success opens
 * the code screen with the typed email. Each social button records a provider tag and starts
 * sign-in through authProvider. That provider's success callback sends the Firebase user's data
 * plus that tag to socialLogin. A Success carrying a token saves the login flag and token, then
 * opens MainActivity and finishes this activity. Activity results are handed to authProvider, and
 * both view-model responses are observed once per view.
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
import com.privero.ccn_vpn.databinding.FragmentSignUpBinding
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.errorMessage
import com.privero.ccn_vpn.utils.isValidConfirmPass
import com.privero.ccn_vpn.utils.isValidEmail
import com.privero.ccn_vpn.utils.isValidPassword
import com.privero.ccn_vpn.utils.loadAnimation
import com.privero.ccn_vpn.utils.removeError
import com.privero.ccn_vpn.utils.toast
import com.google.firebase.auth.FirebaseUser

class SignUpFragment : Fragment() {
    private var _binding: FragmentSignUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException because _binding is null.
     */
    private val binding: FragmentSignUpBinding
        get() = _binding!!

    private lateinit var authProvider: AuthProvider

    /**
     * Provider tag sent with socialLogin; stays empty until a social button is pressed.
     */
    private var from = ""

    /**
     * Built lazily on first access with this fragment as owner, so the view model and its held
     * responses outlive a destroyed and recreated view.
     */
    private val viewModel by viewModels<ExploreViewModel> {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, before onViewCreated attaches the callback and
        // before any forwarded activity result.
        authProvider = AuthProvider(
            this, "YOUR_GOOGLE_WEB_CLIENT_ID"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is built in onCreate; its callback is set before any button can start a
        // sign-in.
        authProvider.callback = object : AuthProvider.OnCallback {
            override fun onSuccess(user: FirebaseUser) {
                // A null name, email, phone or photoUrl is sent as an empty string.
                viewModel.socialLogin(
                    user.uid, user.displayName ?: "", user.email ?: "", from,
                    user.phoneNumber ?: "", user.photoUrl?.toString() ?: ""
                )
                Log.d(TAG, "onSuccess: ${user.providerData}")
            }

            override fun onError(error: String) {
                Log.d(TAG, "onError: $error")
            }

        }
        // Opens MainActivity without finishing this activity and without saving any login state.
        binding.btnSkip.setOnClickListener {
            Intent(requireActivity(), MainActivity::class.java).also {
                startActivity(it)
            }
        }
        binding.btnGoogle.setOnClickListener {
            toast(requireContext(), "Google login started...")
            // The tag is set before sign-in starts so the callback sends the last pressed
            // provider; pressing another button before the first finishes overwrites it.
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

        binding.btnSignUp.setOnClickListener {
            validation()
        }

        binding.btnLogin.setOnClickListener {
            // Returns to the previous back-stack destination instead of navigating forward.
            findNavController().popBackStack()
        }

        // Animations replay each time the view is created, including after returning from the code
        // screen.
        handleAnimation()

        handleResponse()
    }

    private fun handleAnimation() {
        binding.textAppName.loadAnimation(R.anim.slide_down) // Slide down start
        binding.firstNameLayout.loadAnimation(R.anim.slide_up) // slide up start
        binding.lastNameLayout.loadAnimation(R.anim.slide_up) // slide up start
        binding.emailLayout.loadAnimation(R.anim.slide_up) // slide up start
        binding.passwordLayout.loadAnimation(R.anim.slide_up) // slide up start
        binding.passwordConfirmLayout.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnSignUp.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnGoogle.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnFacebook.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnTwitter.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnLogin.loadAnimation(R.anim.slide_up) // slide up start
        binding.btnSkip.loadAnimation(R.anim.slide_up) // slide up start
    }

    private fun handleResponse() {
        // An answer already held when this view observes was handled by an earlier view (say,
        // before going to the code screen and back); newer answers are handled, also while the
        // screen is paused.
        val replayedRegister = viewModel.registerResponse.value
        viewModel.registerResponse.observe(viewLifecycleOwner) {
            // Compares by identity, so a new response object is handled even if it equals the
            // replayed one; until a new value arrives, a returning view shows nothing.
            if (it !== replayedRegister) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        // Server errors are mapped onto the four matching fields; a key with no
                        // message leaves that field's current error as it was, and the confirm
                        // field is never set here.
                        it.error?.let { error ->
                            error.errorMessage("first_name")?.let { message ->
                                binding.firstNameLayout.error = message
                            }
                            error.errorMessage("last_name")?.let { message ->
                                binding.lastNameLayout.error = message
                            }
                            error.errorMessage("email")?.let { message ->
                                binding.emailLayout.error = message
                            }
                            error.errorMessage("password")?.let { message ->
                                binding.passwordLayout.error = message
                            }
                        }
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // Passes the email as it reads in the field when the response arrives, not
                        // necessarily the one that was submitted.
                        findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToOtpFragment(binding.emailEt.text.toString(), true))
                    }
                }
            }
        }

        val replayedSocialLogin = viewModel.socialLoginResponse.value
        viewModel.socialLoginResponse.observe(viewLifecycleOwner) {
            // Same rule as the register response.
            if (it !== replayedSocialLogin) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // Login is saved only when both the response and its inner data are
                        // non-null; otherwise the progress is dismissed and the screen stays.
                        it.data?.let { data ->
                            data.data?.let {
                                MySharePreference.saveIsLogin(true)
                                MySharePreference.saveToken(it)
                                Intent(requireContext(), MainActivity::class.java).also { intent ->
                                    startActivity(intent)
                                    // Finishing the activity keeps back navigation from
                                    // MainActivity from returning to sign-up.
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in field order and stop at the first failure, so only that field gets an error.
     * For example, with a first name but an empty last name, the first error is cleared, the last
     * name error is set, and the email and password fields keep whatever errors they had before.
     */
    private fun validation() {
        val firstName = binding.firstNameEt.text.toString()
        val lastName = binding.lastNameEt.text.toString()
        val email = binding.emailEt.text.toString()
        val password = binding.passwordEt.text.toString()
        val conPass = binding.passwordConfirmEt.text.toString()

        if (firstName.isNotEmpty()) {
            binding.firstNameLayout.removeError()
        } else {
            binding.firstNameLayout.error = "Please input first"
            return
        }

        if (lastName.isNotEmpty()) {
            binding.lastNameLayout.removeError()
        } else {
            binding.lastNameLayout.error = "Please input first"
            return
        }

        if (email.isValidEmail()) {
            binding.emailLayout.removeError()
        } else {
            binding.emailLayout.error = "Input valid email"
            return
        }

        if (password.isValidPassword()) {
            binding.passwordLayout.removeError()
        } else {
            binding.passwordLayout.error = "Input valid password"
            return
        }

        if (conPass.isValidConfirmPass(password)) {
            binding.passwordConfirmLayout.removeError()
        } else {
            binding.passwordConfirmLayout.error = "Password not match"
            return
        }

        // Reached only when all five checks pass; the result comes back through registerResponse
        // and is handled in handleResponse.
        viewModel.register(firstName, lastName, "phone", email, password)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on whatever its request code, leaving authProvider to
        // decide which ones it handles.
        authProvider.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held; observers tied to
        // viewLifecycleOwner have stopped by now, so their callbacks no longer touch binding.
        _binding = null
    }

    companion object {
        /**
         * Log tag for the sign-in callback messages.
         */
        private const val TAG = "SignUpFragment"
    }
}

/*
 * Drives a six-digit one-time-code screen for either the register flow or the password-reset flow,
 * chosen by the navigation argument fromLogin. A completed or submitted code goes through otpHit
 * to the matching view model call. Four observers, set up in handleResponse, react to the view
 * model's results: they show progress, toast messages, log the user in or move to the new-password
 * screen. A sixty-second countdown hides the resend button until it runs out, and each successful
 * resend starts it again.
 */
package com.privero.ccn_vpn.ui.auth

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentOtpBinding
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.toast
import `in`.aabhasjindal.otptextview.OTPListener

class OtpFragment : Fragment() {

    private var _binding: FragmentOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Assigned by setTimer from onViewCreated, so it is set by the time onDestroyView cancels it.
     */
    private lateinit var timer: CountDownTimer
    private val args: OtpFragmentArgs by navArgs()

    /**
     * The factory lambda runs on first access, which needs an attached context. The model is
     * scoped to this fragment, so its last results outlive a rebuilt view.
     */
    private val viewModel: ExploreViewModel by viewModels {
        val repository = ExploreRepository(requireContext())
        ViewModelFactory(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CustomProgress.init(requireContext())

        // Starts the countdown at once, since a code has just been sent when this screen opens.
        setTimer()

        handleResponse()

        binding.email.text = "${getString(R.string.sent_otp)} ${args.email}"

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {

            }

            override fun onOTPComplete(otp: String) {

                // Only a full six-character code triggers verification.
                if (otp.length == 6) {
                    otpHit(otp)
                }

            }

        })

        binding.btnSubmit.setOnClickListener {
            // A null otp fails the length check, so the non-null assertion below is reached only
            // with six characters.
            if (binding.otpView.otp?.length == 6) {
                otpHit(binding.otpView.otp!!)
            }
        }

        binding.btnResend.setOnClickListener {
            // The login path resends the register code, and the other path asks for a new reset
            // code for the same email.
            if (args.fromLogin) {
                viewModel.resend(args.email)
            } else {
                viewModel.resetRequest(args.email)
            }
        }
    }

    private fun handleResponse() {
        val replayedRegisterVerify = viewModel.registerVerifyResponse.value
        viewModel.registerVerifyResponse.observe(viewLifecycleOwner) {

            // The value held when this view observes is dropped, such as the latest value replayed
            // when returning to this screen, so an old result does not toast or navigate again.
            // Newer values are handled, also while the screen is paused.
            if (it !== replayedRegisterVerify) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        toast(context, it.message)
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        toast(context, it.data?.message)

                        // The token and the login flag are saved before MainActivity starts.
                        // Finishing this activity afterwards keeps Back from returning to the code
                        // screen.
                        val token: String = it.data!!.data!!.token!!
                        MySharePreference.saveToken(token)
                        MySharePreference.saveIsLogin(true)

                        val intent = Intent(requireContext(), MainActivity::class.java)
                        startActivity(intent)
                        requireActivity().finish()

                    }
                }
            }
        }

        val replayedResetVerify = viewModel.resetVerifyResponse.value
        viewModel.resetVerifyResponse.observe(viewLifecycleOwner) {

            if (it !== replayedResetVerify) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        toast(context, it.message)
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }

                    is Resource.Success -> {
                        CustomProgress.dismiss()

                        // The entered code travels on to the new-password screen, or an empty
                        // string if the view holds none.
                        val action =
                            OtpFragmentDirections.actionOtpFragmentToNewsPassFragment(
                                args.email,
                                binding.otpView.otp ?: ""
                            )
                        findNavController().navigate(action)
                    }
                }
            }
        }

        val replayedResend = viewModel.resendResponse.value
        viewModel.resendResponse.observe(viewLifecycleOwner) {
            if (it !== replayedResend) {
                when (it) {
                    is Resource.Error -> {
                        // An error without a message shows nothing; Loading is ignored for
                        // resends, so no progress indicator appears.
                        it.message?.let { message ->
                            Helper.showMessage(
                                requireContext(),
                                layoutInflater,
                                message
                            ) {

                            }
                        }
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // A successful resend restarts the sixty-second wait and hides the resend
                        // button again.
                        setTimer()
                        it.data?.message?.let { message -> toast(context, message) }
                    }
                }
            }
        }

        val replayedResetRequest = viewModel.resetRequestResponse.value
        viewModel.resetRequestResponse.observe(viewLifecycleOwner) {
            if (it !== replayedResetRequest) {
                when (it) {
                    is Resource.Error -> {
                        it.message?.let { message ->
                            Helper.showMessage(
                                requireContext(),
                                layoutInflater,
                                message
                            ) {

                            }
                        }
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // A reset code resent from here is handled like a register resend: the
                        // countdown restarts and the server message is toasted.
                        setTimer()
                        it.data?.message?.let { message -> toast(context, message) }
                    }
                }
            }
        }
    }

    /**
     * The same fromLogin flag picks the verify call, so the result arrives on
     * registerVerifyResponse or resetVerifyResponse.
     */
    private fun otpHit(otp: String) {
        if (args.fromLogin) {
            viewModel.registerVerify(args.email, otp)
        } else {
            viewModel.resetVerify(args.email, otp)
        }
    }

    private fun setTimer() {
        // Resend stays hidden while the countdown label shows, and onFinish swaps them back.
        binding.btnResend.isVisible = false
        binding.resendTime.isVisible = true
        // Runs for 60000 ms, ticking every 1000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59400 ms left shows 59.
                val time = (millisUntilFinished / 1000).toString()
                binding.resendTime.text = "${getString(R.string.resend_otp)} $time"
            }

            override fun onFinish() {
                binding.btnResend.isVisible = true
                binding.resendTime.isVisible = false
            }

        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before _binding is cleared stops later ticks or onFinish from reading the
        // now-null binding.
        timer.cancel()
        _binding = null
    }

    companion object {
        private const val TAG = "OtpFragment"
    }

}

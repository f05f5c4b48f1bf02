/*
 * Builds the navigation step from sign-up to the OTP screen, carrying email and fromLogin.
 * fromLogin defaults to false.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToOtpFragment(
    val email: String,
    val fromLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_otpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys match what OtpFragmentArgs.fromBundle reads. fromLogin is always present, even
        // when false.
        result.putBoolean("fromLogin", this.fromLogin)
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    /**
     * Callers that omit fromLogin get false.
     */
    fun actionSignUpFragmentToOtpFragment(email: String, fromLogin: Boolean = false):
        NavDirections = ActionSignUpFragmentToOtpFragment(email, fromLogin)
  }
}

/*
 * Builds navigation directions out of the login screen: the sign-up and forgot-email actions carry
 * no arguments, while the OTP action packs an email and a fromLogin flag into its Bundle.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToOtpFragment(
    public val email: String,
    public val fromLogin: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_otpFragment

    /**
     * A new Bundle is built on every read, so the receiving side must look up exactly the keys
     * "email" and "fromLogin".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromLogin", this.fromLogin)
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionLoginFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFragment)

    public fun actionLoginFragmentToForgotEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotEmailFragment)

    /**
     * When omitted, fromLogin is false.
     */
    public fun actionLoginFragmentToOtpFragment(email: String, fromLogin: Boolean = false):
        NavDirections = ActionLoginFragmentToOtpFragment(email, fromLogin)
  }
}

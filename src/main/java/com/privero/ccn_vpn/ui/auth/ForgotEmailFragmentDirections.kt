/*
 * Builds the navigation action from the forgot-email screen to the OTP screen. The companion
 * factory returns a private data class whose arguments carry the email and the fromLogin flag
 * under the keys the destination reads.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class ForgotEmailFragmentDirections private constructor() {
  private data class ActionForgotEmailFragmentToOtpFragment(
    val email: String,
    val fromLogin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgotEmailFragment_to_otpFragment

    /**
     * Each read of arguments builds a fresh Bundle from the current field values.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromLogin", this.fromLogin)
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun actionForgotEmailFragmentToOtpFragment(email: String, fromLogin: Boolean = false):
        NavDirections = ActionForgotEmailFragmentToOtpFragment(email, fromLogin)
  }
}

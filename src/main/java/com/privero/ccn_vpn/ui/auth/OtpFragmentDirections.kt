/*
 * Builds the navigation step from the OTP screen to the next one, packing email and code into a
 * fresh Bundle on each read of arguments.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class OtpFragmentDirections private constructor() {
  private data class ActionOtpFragmentToNewsPassFragment(
    val email: String,
    val code: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_otpFragment_to_newsPassFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same "email" and "code" keys that NewPassFragmentArgs.fromBundle reads.
        result.putString("email", this.email)
        result.putString("code", this.code)
        return result
      }
  }

  companion object {
    fun actionOtpFragmentToNewsPassFragment(email: String, code: String): NavDirections =
        ActionOtpFragmentToNewsPassFragment(email, code)
  }
}

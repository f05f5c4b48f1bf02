/*
 * Supplies an argument-free NavDirections for the single action leading from the new-password
 * screen to the completion screen.
 */
package com.privero.ccn_vpn.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class NewPassFragmentDirections private constructor() {
  companion object {
    fun actionNewsPassFragmentToPassChangeCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsPassFragment_to_passChangeCompleteFragment)
  }
}

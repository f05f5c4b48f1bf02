/*
 * Creates navigation directions from the home screen to the refer, contact, app-filter and
 * private-browser destinations, each carrying only an action id and no arguments.
 */
package com.privero.ccn_vpn.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.privero.ccn_vpn.R

/**
 * The private constructor prevents instances, so callers use the companion functions, each of
 * which returns a new directions object.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionHomeFragmentToReferFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_referFragment)
        fun actionHomeFragmentToContactUsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_contactUsFragment)
        fun actionHomeFragmentToFilterApplicationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_filterApplicationFragment)
        fun actionHomeFragmentToPrivateBrowserFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_privateBrowserFragment)
    }
}

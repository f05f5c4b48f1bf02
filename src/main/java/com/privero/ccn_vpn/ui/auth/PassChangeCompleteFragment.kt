/*
 * Its single button navigates to login through the
 * action_passChangeCompleteFragment_to_loginFragment action.
 */
package com.privero.ccn_vpn.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R

/** Shown after a password reset; its one button returns to login. */
class PassChangeCompleteFragment : Fragment(R.layout.fragment_pass_change_complete) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnComplete)?.setOnClickListener {
            // The action id must be reachable from the current destination, or NavController
            // throws.
            findNavController().navigate(R.id.action_passChangeCompleteFragment_to_loginFragment)
        }
    }
}

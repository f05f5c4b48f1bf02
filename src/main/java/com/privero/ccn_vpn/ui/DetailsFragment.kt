/*
 * Reads both texts from the fragment arguments once the view exists, and pops the back stack from
 * the back button.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.utils.fromHtml

/** Shows one legal text: arguments "title" and "description" (the latter may be HTML). */
class DetailsFragment : Fragment(R.layout.fragment_details) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)?.text = arguments?.getString("title")
        // A missing arguments bundle or key yields null, and null text shows empty instead of
        // throwing. The description is parsed in legacy HTML mode.
        view.findViewById<TextView>(R.id.description)?.text = arguments?.getString("description")?.fromHtml()
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener { findNavController().popBackStack() }
    }
}

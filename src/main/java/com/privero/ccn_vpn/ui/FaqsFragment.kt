/*
 * Shows the FAQ list in a vertical RecyclerView. The observer is attached before faqs() starts the
 * request, so the response is seen when it arrives. Success replaces the adapter, and an error
 * shows a toast.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterFaqs
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.utils.toast

/** The FAQ list, fetched on each view creation. */
class FaqsFragment : Fragment(R.layout.fragment_faqs) {

    /**
     * The factory is built on the first access to viewModel, in onViewCreated, when requireContext
     * is valid.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener { findNavController().popBackStack() }
        val recyclerFaqs = view.findViewById<RecyclerView>(R.id.recyclerFaqs)
        recyclerFaqs?.layoutManager = LinearLayoutManager(requireContext())

        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // registers a fresh one.
        viewModel.faqsResponse.observe(viewLifecycleOwner) {
            // A null at any level of the response gives an empty list, so the adapter is always
            // set on success. Loading changes nothing on screen.
            when (it) {
                is Resource.Success -> recyclerFaqs?.adapter = AdapterFaqs(it.data?.data?.data ?: emptyList())
                is Resource.Error -> toast(context, it.message)
                is Resource.Loading -> {}
            }
        }
        // Runs on every onViewCreated, so returning to this screen fetches the list again.
        viewModel.faqs()
    }
}

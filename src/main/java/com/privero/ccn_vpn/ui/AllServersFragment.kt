/*
 * Shows a paged list of servers filtered by the navigation arguments, with a back button, a title
 * and a banner ad. onViewCreated sets up the adapter and its load-state watcher before
 * handleResponse starts feeding it pages. Tapping a server stores it in the activity-scoped view
 * model and goes to homeFragment through navigateAndCleanAllBackStack. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterServer
import com.privero.ccn_vpn.data.adapter.LoaderAdapter
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentAllServersBinding
import com.privero.ccn_vpn.utils.ads.Ads
import com.privero.ccn_vpn.utils.navigateAndCleanAllBackStack
import kotlinx.coroutines.launch

class AllServersFragment : Fragment() {
    private var _binding: FragmentAllServersBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var adapterServer: AdapterServer
    /**
     * Scoped to the activity, so selectedVpn set here stays readable after navigating to
     * homeFragment; the factory runs only if no instance exists yet.
     */
    private val viewModel: ExploreViewModel by activityViewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }
    private val args: AllServersFragmentArgs by navArgs()
    private var ads: Ads? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAllServersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.titleBar.text = args.title

        ads = binding.bannerAds.initMultiBanner(requireActivity())

        // Order matters: handleResponse's observer calls adapterServer, a lateinit that
        // recyclerServers must assign first.
        recyclerServers()
        handleResponse()

    }

    private fun handleResponse() {

        viewModel.serverList(
            args.isStreaming,
            args.isPaid,
            "",
            args.isGaming,
            "",
            20
        ).observe(viewLifecycleOwner) {
            // submitData suspends while the data is shown, so it runs in a coroutine of the view
            // lifecycle that ends with the view; a newer PagingData replaces the previous one.
            viewLifecycleOwner.lifecycleScope.launch {
                adapterServer.submitData(it)
            }
        }
    }

    private fun recyclerServers() {
        adapterServer = AdapterServer(requireActivity()) {
            viewModel.selectedVpn.value = it
            Log.d(TAG, "recyclerServers: ${viewModel.selectedVpn.value}")
            findNavController().navigateAndCleanAllBackStack(R.id.homeFragment)
        }
        // Paging reports the servers without the ad rows between them, so the loader rows'
        // ConcatAdapter would count too few rows; a full change makes it read the count again.
        adapterServer.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = adapterServer.notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = adapterServer.notifyDataSetChanged()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            adapterServer.loadStateFlow.collect {
                // Only the source refresh state drives the veil; page loads at either end are
                // shown by the LoaderAdapter rows instead.
                if (it.source.refresh is LoadState.Loading) {
                    binding.recyclerServers.veil()
                } else {
                    // Reached on NotLoading or Error, so an empty snapshot after a failed first
                    // load also shows the no-data text.
                    binding.recyclerServers.unVeil()
                    binding.textNoData.visibility =
                        if (adapterServer.snapshot().isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        binding.recyclerServers.apply {
            // The header and footer adapters show the prepend and append load states around the
            // server rows.
            setAdapter(adapterServer.withLoadStateHeaderAndFooter(
                LoaderAdapter(), LoaderAdapter()
            ))
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Ten placeholder rows appear while the list is veiled during a refresh.
            addVeiledItems(10)
        }

    }

    companion object {
        private const val TAG = "AllServersFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view is not held after it is destroyed.
        _binding = null
    }
}

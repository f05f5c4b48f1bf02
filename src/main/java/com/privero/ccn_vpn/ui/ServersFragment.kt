/*
 * Shows three short previews of VPN servers (free, streaming and premium), each in its own
 * RecyclerView fed with paged data from a view model shared across the activity, plus a banner ad
 * and buttons that open a full list. onViewCreated first builds the three adapters and wires their
 * recyclers, then handleResponse observes the view model's paged lists and hands each page stream
 * to its adapter. That order is required because handleResponse reads the lateinit adapters. Each
 * section is veiled while its source refreshes and hidden when the loaded snapshot is empty.
 * Tapping any server stores it in the shared selectedVpn and returns to the home screen.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterServer
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentServersBinding
import com.privero.ccn_vpn.utils.ads.Ads
import com.privero.ccn_vpn.utils.navigateAndCleanAllBackStack
import kotlinx.coroutines.launch

class ServersFragment : Fragment() {

    companion object{
        private const val TAG="ServersFragment"
    }


    private var _binding: FragmentServersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws a NullPointerException if
     * it is read after _binding is cleared.
     */
    private val binding get()=_binding!!

    private var ads: Ads?=null
    /**
     * Scoped to the activity, so a server placed in selectedVpn here is seen by other fragments of
     * the same activity. The factory runs only when the activity has no ExploreViewModel yet.
     */
    private val viewModel:ExploreViewModel by activityViewModels { ViewModelFactory(ExploreRepository(requireContext())) }

    /**
     * Assigned in freeServer, streamingServer and premiumServer; reading one before its builder
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var freeServerAdapter:AdapterServer
    lateinit var premiumServerAdapter:AdapterServer
    lateinit var streamingServerAdapter:AdapterServer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding= FragmentServersBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ads=binding.bannerAds.initMultiBanner(requireActivity())

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // These must run before handleResponse, which submits data to the adapters they create.
        freeServer()
        streamingServer()
        premiumServer()

        handleResponse()

        binding.btnSeeAllFree.setOnClickListener {

            // All three see-all buttons open the same destination and differ only in the flags and
            // title they pass.
            val action = ServersFragmentDirections.actionServersFragmentToAllServersFragment(isPaid = false, isStreaming = false, isGaming = false, title = getString(R.string.free_servers))

            findNavController().navigate(action)
        }

        binding.btnSeeAllStreaming.setOnClickListener {

            val action = ServersFragmentDirections.actionServersFragmentToAllServersFragment(isStreaming = true, isPaid = false, isGaming = false, title = getString(R.string.streaming_servers))
            findNavController().navigate(action)
        }

        binding.btnSeeAllPremium.setOnClickListener {

            val action = ServersFragmentDirections.actionServersFragmentToAllServersFragment(isPaid = true, isStreaming = false, isGaming = false, title = getString(R.string.premium_servers))

            findNavController().navigate(action)
        }

    }

    /**
     * offset = 3 matches the three veiled placeholders each list shows while it loads.
     */
    private fun handleResponse() {



        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // submitData suspends, so each page stream is submitted in a coroutine on the view's
        // lifecycle scope, which is cancelled together with the view.
        viewModel.serverList(isPaid = false, isStreaming = false, isGaming = false, search = "", offset = 3).observe(viewLifecycleOwner){

            viewLifecycleOwner.lifecycleScope.launch{
                freeServerAdapter.submitData(it)
            }
        }

        viewModel.serverList(isPaid = false, isStreaming = true, isGaming = false, search = "", offset = 3).observe(viewLifecycleOwner){
            viewLifecycleOwner.lifecycleScope.launch {
                streamingServerAdapter.submitData(it)
            }
        }

        viewModel.serverList(isPaid = true, isStreaming = false, isGaming = false, search = "", offset = 3).observe(viewLifecycleOwner){

            viewLifecycleOwner.lifecycleScope.launch {
                premiumServerAdapter.submitData(it)
            }
        }

    }

    private fun freeServer() {
        // The click callback receives the tapped server, stores it in the shared view model and
        // leaves through navigateAndCleanAllBackStack to homeFragment.
        freeServerAdapter= AdapterServer(requireActivity()){

            viewModel.selectedVpn.value=it
            Log.d(TAG, "recyclerServers: ${viewModel.selectedVpn.value}")

            findNavController().navigateAndCleanAllBackStack(R.id.homeFragment)
        }

        binding.recyclerFreeServers.apply {

            setAdapter(freeServerAdapter)
            setLayoutManager(LinearLayoutManager(requireContext()))
            // Shows three placeholder rows until the first refresh finishes.
            addVeiledItems(3)
        }

        viewLifecycleOwner.lifecycleScope.launch {

            freeServerAdapter.loadStateFlow.collect {
                // Only a refresh from the source veils the list; appends do not. Both NotLoading
                // and Error unveil it, so a refresh that ends with zero items, or fails before any
                // item loads, leaves an empty snapshot and hides the whole free section.
                if (it.source.refresh is LoadState.Loading) binding.recyclerFreeServers.veil()
                else {
                    binding.recyclerFreeServers.unVeil()
                    binding.layoutFreeServer.isVisible = freeServerAdapter.snapshot().isNotEmpty()
                }
            }
        }
    }

    private fun streamingServer() {
        // Same pattern as freeServer, applied to the streaming recycler and layout.
        streamingServerAdapter= AdapterServer(requireActivity()){


            viewModel.selectedVpn.value=it
            Log.d(TAG, "recyclerServers: ${viewModel.selectedVpn.value}")


            findNavController().navigateAndCleanAllBackStack(R.id.homeFragment)

        }

        binding.recyclerStreamingServers.apply {

            setAdapter(streamingServerAdapter)
            setLayoutManager(LinearLayoutManager(requireContext()))
            addVeiledItems(3)
        }

        viewLifecycleOwner.lifecycleScope.launch {

            streamingServerAdapter.loadStateFlow.collect {
                if (it.source.refresh is LoadState.Loading) binding.recyclerStreamingServers.veil()
                else {
                    binding.recyclerStreamingServers.unVeil()
                    binding.layoutStreamingServer.isVisible = streamingServerAdapter.snapshot().isNotEmpty()
                }
            }
        }
    }

    private fun premiumServer() {
        // Same pattern as freeServer, applied to the premium recycler and its layoutPremium
        // container.
        premiumServerAdapter= AdapterServer(requireActivity()) {
            viewModel.selectedVpn.value = it
            Log.d(TAG, "recyclerServers: ${viewModel.selectedVpn.value}")

            findNavController().navigateAndCleanAllBackStack(R.id.homeFragment)
        }

        binding.recyclerPremiumServers.apply {

            setAdapter(premiumServerAdapter)
            setLayoutManager(LinearLayoutManager(requireContext()))
            addVeiledItems(3)
        }

        viewLifecycleOwner.lifecycleScope.launch {

            premiumServerAdapter.loadStateFlow.collect {
                if (it.source.refresh is LoadState.Loading) binding.recyclerPremiumServers.veil()
                else {
                    binding.recyclerPremiumServers.unVeil()
                    binding.layoutPremium.isVisible = premiumServerAdapter.snapshot().isNotEmpty()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy. The load-state collectors run on the
        // view's lifecycle scope, so they stop with the view and do not touch the cleared binding.
        _binding=null

    }
}

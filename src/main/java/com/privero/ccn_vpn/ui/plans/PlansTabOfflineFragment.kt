/*
 * Shows the offline plans in a RecyclerView that displays placeholder rows while loading. It asks
 * the view model for the plans and fills the adapter when a success result arrives. Tapping a row
 * only records the selection. The buy button then navigates with that plan's title if the user is
 * logged in. Otherwise it shows a message whose click opens AuthActivity.
 */
package com.privero.ccn_vpn.ui.plans

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterPlansOffline
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.offlinePayment.OfflinePaymentData
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentPlansTabOfflineBinding
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.toast

class PlansTabOfflineFragment : Fragment() {

    /**
     * The factory needs a Context, so it runs lazily on first access to viewModel, which happens
     * once the fragment is attached.
     */
    private val viewModel: ExploreViewModel by viewModels() {
        val exploreRepository = ExploreRepository(requireContext())
        ViewModelFactory(exploreRepository)
    }

    private var _binding: FragmentPlansTabOfflineBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var adapterPlans: AdapterPlansOffline
    /**
     * Stays null until a row is tapped. It is kept across list reloads because nothing resets it.
     */
    private var selectedPackage: OfflinePaymentData? = null

    companion object {
        private val TAG = "PlansTabOfflineFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlansTabOfflineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: handleResponse's observer calls adapterPlans.addList, so the lateinit
        // adapter must already be created here.
        plansRecycler()
        handleResponse()
        binding.btnBuyPlan.setOnClickListener {
            if (MySharePreference.isLogin()) {
                // With no row selected, an empty string is sent as the description.
                val action = PlansFragmentDirections.actionPlansFragmentToOfflinePaymentFragment(
                    selectedPackage?.title ?: ""
                )
                findNavController().navigate(action)
            } else {
                Helper.showMessage(
                    requireContext(),
                    layoutInflater,
                    "To Buy Subscription Login Please",
                    true,
                    false,
                    R.drawable.ic_error,
                    onClick = {
                        val intent = Intent(requireContext(), AuthActivity::class.java)
                        startActivity(intent)
                    }
                )
            }
        }
    }

    private fun handleResponse() {
        // The request is issued each time the view is created. Because the observer is bound to
        // viewLifecycleOwner, it stops receiving once the view is destroyed.
        viewModel.offlinePayment()
        viewModel.offlinePaymentResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    // Placeholders are removed on error too, so the list does not stay veiled
                    // after a failed load.
                    binding.recyclerPlan.unVeil()
                    it.message?.let { message -> toast(requireContext(), message) }
                }

                is Resource.Loading -> {
                    binding.recyclerPlan.veil()
                }

                is Resource.Success -> {
                    binding.recyclerPlan.unVeil()
                    // The payload is three nullable layers deep; if any layer is null, the adapter
                    // is left unchanged.
                    it.data?.data?.data?.let {
                        adapterPlans.addList(it)
                    }
                }
            }
        }
    }

    private fun plansRecycler(){
        adapterPlans = AdapterPlansOffline()
        binding.recyclerPlan.setAdapter(adapterPlans)
        binding.recyclerPlan.setLayoutManager(LinearLayoutManager(requireContext()))
        // Ten placeholder rows are shown while the list is veiled, before any real data arrives.
        binding.recyclerPlan.addVeiledItems(10)
        adapterPlans.onClick = {
            selectedPackage = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}

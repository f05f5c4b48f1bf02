/*
 * Shows the plans screen in one of three states chosen from Helper flags. Subscribed users see
 * their current subscription, fetched through the shared ExploreViewModel. Refer users see
 * validity dates read from Helper. Everyone else sees a two-tab pager of payment options. The
 * binding exists only between onCreateView and onDestroyView. Because the ViewModel is
 * activity-scoped, its LiveData may still hold a result from an earlier visit to this screen.
 */
package com.privero.ccn_vpn.ui.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterPlansTabLayout
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentPlansBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.toDateFormat
import com.privero.ccn_vpn.utils.toast
import com.google.android.material.tabs.TabLayoutMediator

class PlansFragment : Fragment() {
    companion object {
        private const val TAG = "PlansFragment"
    }

    private var _binding: FragmentPlansBinding? = null
    /**
     * Throws a NullPointerException if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel is shared with the hosting activity. The factory lambda runs only on first
     * access, which needs the fragment to be attached for requireContext.
     */
    private val viewModel: ExploreViewModel by activityViewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlansBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Click listener on back button
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        val isSubscribedUser = Helper.isSubscriptionUser()
        val isReferUser = Helper.isReferUser()

        // The subscription check comes first, so a user flagged as both subscribed and refer gets
        // the subscription view.
        if (isSubscribedUser) {
            binding.layoutSubscribedAlready.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            handleResponse()
        } else if (isReferUser) {
            // Getting refer details
            val referDetails = Helper.referDetails()
            // When referDetails is null, no visibility is set here, so the views keep whatever
            // state the layout inflates them with.
            if (referDetails != null) {
                binding.layoutSubscribedAlready.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
                // The refer view shows only the message and the two dates, so the price and
                // duration fields are hidden.
                binding.price.visibility = View.GONE
                binding.duration.visibility = View.GONE
                binding.name.text = getString(R.string.refer_premium_user_message)
                binding.startDate.text = referDetails.validate_start?.toDateFormat()
                binding.endDate.text = referDetails.validate_till?.toDateFormat()
            }
        } else {
            binding.layoutSubscribedAlready.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            tabLayout()
        }
    }

    private fun handleResponse() {
        // Requesting my subscription details
        viewModel.mySubscription()

        // Handling the my subscription response
        binding.layoutLoading.veil()
        // LiveData re-delivers its current value to a new observer. Capturing that value first
        // lets the identity check below skip it. For example, a Success left from a previous visit
        // arrives again as the same object and is ignored, so only values delivered after this
        // call are shown.
        val replayed = viewModel.mySubscriptionResponse.value
        viewModel.mySubscriptionResponse.observe(viewLifecycleOwner) { mySubscriptionResponse ->
            if (mySubscriptionResponse !== replayed) {
                when (mySubscriptionResponse) {
                    is Resource.Error -> {
                        // An error always removes the loading veil, but the toast appears only
                        // when a message is present.
                        binding.layoutLoading.unVeil()
                        mySubscriptionResponse.message?.let {
                            requireContext().toast(it)
                        }
                    }
                    is Resource.Loading -> {
                        binding.layoutLoading.veil()
                    }
                    is Resource.Success -> {
                        binding.layoutLoading.unVeil()
                        // Only the first element of the nested list is displayed. If the list is
                        // null or empty, the veil is removed and the fields keep their layout
                        // text.
                        mySubscriptionResponse.data?.let { response ->
                            response.data?.data?.let { list ->
                                list.getOrNull(0)?.let { data ->
                                    binding.name.text = data.mySubscriptionPackage?.name
                                    binding.price.text = data.amount
                                    // Joins the two fields with a space, e.g. duration 12 and
                                    // durationType "Months" give "12 Months". A null part is
                                    // printed as "null".
                                    binding.duration.text =
                                        "${data.mySubscriptionPackage?.duration} ${data.mySubscriptionPackage?.durationType}"
                                    binding.startDate.text = data.subscribeAt?.toDateFormat()
                                    binding.endDate.text = data.subscribeValidTill?.toDateFormat()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // This function set the adapter of Tab Layout and View Pager
    private fun tabLayout() {
        // The pages are hosted as child fragments of this fragment.
        binding.viewPager.adapter = AdapterPlansTabLayout(childFragmentManager, lifecycle)
        // Tab titles are assigned by position: 0 and 1 get their strings, and any other position
        // is left without text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.google_play)
                }
                1 -> {
                    tab.text = getString(R.string.offline_payment)
                }
            }
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, because the fragment instance can
        // outlive its view.
        _binding = null
    }
}

/*
 * Settings screen that fills its layout from three view-model requests (general settings, legal
 * information, social accounts) and wires its switches and buttons. onViewCreated sets up back
 * navigation, then the notification switch, then the response observers, then the buttons. The
 * view model is scoped to the activity, so its LiveData may still hold results from an earlier
 * visit. Each observer records the value held right after its request is issued and ignores that
 * exact object, so it reacts only to later emissions. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.privero.ccn_vpn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.adapter.AdapterLegal
import com.privero.ccn_vpn.data.adapter.AdapterSocial
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.generalSettings.GeneralSettingsData
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentSettingBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.toast

class SettingFragment : Fragment() {
    private var _binding : FragmentSettingBinding? = null
    /**
     * activityViewModels shares one ExploreViewModel among the host activity's fragments, and the
     * factory lambda runs only when no instance exists yet.
     */
    private val viewModel : ExploreViewModel by activityViewModels {
        ViewModelFactory(ExploreRepository(requireContext()))
    }

    /**
     * Non-null view of _binding, which throws if it is read before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        handleNotification()
        handleResponse()
        handleButton()
    }

    private fun handleNotification(){
        // The stored value is applied before the listener is attached, so restoring it neither
        // writes the preference again nor shows a toast.
        binding.switchNotification.isChecked = MySharePreference.getNotification()
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            MySharePreference.setNotification(isChecked)
            if (isChecked){
                toast(requireContext(), "Notification Enabled")
            }else{
                toast(requireContext(), "Notification Disabled")
            }
        }
    }

    /**
     * All three requests start before any observer is registered, and each observer is registered
     * right after its replayed value is captured.
     */
    private fun handleResponse() {
        viewModel.generalSettings()
        viewModel.legalInformation()
        viewModel.socialAccounts()
        // Replay guard. Suppose a previous visit left a Success in this LiveData. observe would
        // deliver that same object at once, and because response === replayedGeneralSettings it is
        // skipped. Only emissions from the new request then veil or unveil the loading layout.
        val replayedGeneralSettings = viewModel.generalSettingsResponse.value
        viewModel.generalSettingsResponse.observe(viewLifecycleOwner) { response ->
            if (response !== replayedGeneralSettings) {
                when (response) {
                    is Resource.Error -> {
                        binding.layoutLoading.unVeil()
                        response.message?.let { Log.d(TAG, "handleResponse general: $it") }
                    }

                    is Resource.Loading -> {
                        binding.layoutLoading.veil()
                    }
                    is Resource.Success -> {
                        binding.layoutLoading.unVeil()
                        response.data?.let {
                            // Only the first entry of the settings list is bound, so an empty or
                            // null list leaves the text fields unchanged.
                            it.data?.data?.firstOrNull()?.let { settingsData -> bindUi(settingsData) }
                        }
                    }
                }
            }
        }

        val replayedLegalInformation = viewModel.legalInformationResponse.value
        viewModel.legalInformationResponse.observe(viewLifecycleOwner) { response ->
            if (response !== replayedLegalInformation) {
                when (response) {
                    is Resource.Error -> {
                        response.message?.let { Log.d(TAG, "handleResponse: legal $it") }
                    }

                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        response.data?.let {
                            it.data?.data?.let { legalData ->
                                AdapterLegal(legalData){
                                    // Here `it` is the item the adapter hands to its click
                                    // callback, not the response. A null name or description is
                                    // passed to the details screen as an empty string.
                                    findNavController().navigate(SettingFragmentDirections.actionSettingFragmentToDetailsFragment(it.name?: "", it.description?: ""))
                                }.apply {
                                    // Each Success builds a new adapter and replaces any adapter
                                    // and layout manager already on the list.
                                    binding.recyclerLegalInformation.adapter = this
                                    binding.recyclerLegalInformation.layoutManager = LinearLayoutManager(requireContext())
                                }
                            }

                        }
                    }
                }
            }
        }

        val replayedSocialAccounts = viewModel.socialAccountsResponse.value
        viewModel.socialAccountsResponse.observe(viewLifecycleOwner){response ->
            if (response !== replayedSocialAccounts) {
                when (response) {
                    is Resource.Error -> {
                        response.message?.let { Log.d(TAG, "handleResponse social account: $it") }
                    }

                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        response.data?.let {
                            it.data?.data?.let { socialAccounts ->
                                AdapterSocial(socialAccounts){

                                }.apply {
                                    binding.recyclerSocial.adapter = this
                                    // Social links scroll horizontally, in normal (not reversed)
                                    // order.
                                    binding.recyclerSocial.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    private fun bindUi(settingsData: GeneralSettingsData){
        // Each entry is followed by a newline and entries are joined with a space, so ["a","b"]
        // becomes "a\n b\n". A null list shows empty text.
        binding.textEmail.text = settingsData.emails?.joinToString(" ") { "$it\n" } ?: ""
        binding.textPhone.text = settingsData.phones?.joinToString(" ") { "$it\n" } ?: ""
        binding.textDevelopedBy.text = settingsData.developedBy
        binding.textCopyright.text = settingsData.copyright
    }

    private fun handleButton(){
        binding.btnSetting.setOnClickListener {
            // Toggles the section. The arrow is computed from the new visibility, so it is -90°
            // when the section is shown and 90° when it is hidden.
            binding.layoutSettings.visibility = if (binding.layoutSettings.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.arrowSettings.rotation = if (binding.layoutSettings.visibility == View.VISIBLE) -90f else 90f
        }

        binding.btnAboutApp.setOnClickListener {
            // Same toggle-and-rotate pattern as the settings section, applied to the about-app
            // section.
            binding.layoutAboutApp.visibility = if (binding.layoutAboutApp.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.arrowAboutApp.rotation = if (binding.layoutAboutApp.visibility == View.VISIBLE) -90f else 90f
        }

        binding.btnFaq.setOnClickListener {
            findNavController().navigate(R.id.action_settingFragment_to_faqsFragment)
        }

        binding.btnContactUs.setOnClickListener {
            findNavController().navigate(R.id.action_settingFragment_to_contactUsFragment)
        }

        binding.btnRefer.setOnClickListener {
            findNavController().navigate(R.id.referFragment)
        }

        // Premium status is read once when the view is created, so a change during this visit does
        // not update the button.
        binding.btnRemoveAds.isVisible = Helper.isPremiumUser().not()
        binding.btnRemoveAds.setOnClickListener {
            findNavController().navigate(R.id.plansFragment)
        }

        // No state is stored for this switch. For non-premium users it is forced back to off and
        // an upgrade message is shown.
        binding.switchOptimizeNetwork.setOnCheckedChangeListener { _, isChecked ->
            if (!Helper.isPremiumUser()){
                binding.switchOptimizeNetwork.isChecked = false
                Helper.showMessage(requireContext(), layoutInflater, "Upgrade Premium Plan for this feature"){

                }
            }
        }

        // Like notifications, the saved value is restored before the listener is attached. Only
        // premium users persist a change, and other users have the switch reset to off.
        binding.switchAutoConnect.isChecked = MySharePreference.getAutoConnect()
        binding.switchAutoConnect.setOnCheckedChangeListener { _, isChecked ->
            if (!Helper.isPremiumUser()){
                binding.switchAutoConnect.isChecked = false
                Helper.showMessage(requireContext(), layoutInflater, "Upgrade Premium Plan for this feature"){

                }
            }else{
                MySharePreference.setAutoConnect(isChecked)
            }
        }

        binding.btnFreelance.setOnClickListener {
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The recipient
            // and subject travel as extras.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("inquiries@studio.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Inquiry")
            }
            // The chooser lets the user pick an email app each time instead of using a default.
            startActivity(Intent.createChooser(emailIntent, "I need an app"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to stop it from holding the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Log tag used by the observers' error logging.
         */
        private const val TAG = "SettingFragment"
    }
}

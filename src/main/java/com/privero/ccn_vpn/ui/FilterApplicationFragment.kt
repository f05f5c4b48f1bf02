/*
 * Lists installed apps that hold the INTERNET permission and lets the user mark each one allowed
 * or not, storing the not-allowed package names through MySharePreference. Once the view exists, a
 * background coroutine scans the package manager, sorts the apps by label and hands them to the
 * adapter on the main thread. Back navigation stays blocked until that load finishes. Each toggle
 * rewrites the saved list through packageList, a buffer shared by the per-app switch handler and
 * the disable-all button, and then refreshes the active count shown as "(total/active)".
 */
package com.privero.ccn_vpn.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.privero.ccn_vpn.data.adapter.AdapterFilterApplication
import com.privero.ccn_vpn.data.model.InstalledApplication
import com.privero.ccn_vpn.databinding.FragmentFilterApplicationBinding
import com.privero.ccn_vpn.utils.MySharePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterApplicationFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws if it is read
     * outside that window.
     */
    private var _binding: FragmentFilterApplicationBinding? = null
    private val binding get() = _binding!!
    /**
     * Becomes true only once the app list is shown. Until then both the back button and system
     * back do nothing, since the callback consumes the press.
     */
    private var isBackAvailable: Boolean = false
    /**
     * Working buffer for changeAppsFilter and disable-all. Each clears it before filling it, so it
     * carries nothing from one call to the next.
     */
    private val packageList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterApplicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is registered with viewLifecycleOwner, the callback is removed when the view
        // is destroyed and is not stacked again when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (isBackAvailable) {
                findNavController().popBackStack()
            }
        }
        binding.btnBack.setOnClickListener {
            if (isBackAvailable) {
                findNavController().popBackStack()
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        getInstalledApps()
    }

    private fun getInstalledApps() {
        // Tied to the view, so a list that finishes loading after the view is gone is dropped.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val installApps = arrayListOf<InstalledApplication>()
            val packageManager = requireContext().packageManager
            // Apps running under the same uid as the "android" package are filtered out below.
            val systemInfo =
                packageManager.getApplicationInfo("android", PackageManager.GET_META_DATA)
            // Only apps with network access, excluding system-uid apps and this app itself
            packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .forEach { applicationInfo ->
                    if (packageManager.checkPermission(
                            Manifest.permission.INTERNET,
                            applicationInfo.packageName
                        )
                        == PackageManager.PERMISSION_GRANTED &&
                        applicationInfo.uid != systemInfo.uid &&
                        applicationInfo.packageName != context?.packageName
                    ) {
                        installApps.add(
                            InstalledApplication(
                                packageManager.getApplicationLabel(applicationInfo).toString(),
                                packageManager.getApplicationIcon(applicationInfo),
                                applicationInfo.packageName
                            )
                        )
                    }
                }
            // Sorting compares plain strings and is case-sensitive, so "Zoom" comes before
            // "alarm".
            val sortedList = installApps.sortedBy {
                it.name
            }
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                recyclerApp(sortedList)
                // The header is split over two views: this one shows " (total/" and
                // textActiveAppsCount supplies "active)". For example, 40 apps with 3 blocked read
                // " (40/37)".
                binding.textTotalAppsCount.text = " (${installApps.size}/"
                isBackAvailable = true

            }
        }
    }

    private fun recyclerApp(packages: List<InstalledApplication>) {
        val adapterFilterApplication = AdapterFilterApplication(
            packages = packages,
            notAllowedApps = MySharePreference.notAllowedApps
        ) { isCheck, packageName ->
            changeAppsFilter(isCheck, packageName, packages.size)
        }
        binding.recyclerApp.apply {
            adapter = adapterFilterApplication
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Active count is the list size minus the stored not-allowed entries, for example 40 - 3
        // gives "37)".
        binding.textActiveAppsCount.text = "${packages.size - MySharePreference.notAllowedApps.size})"
        binding.btnEnableAll.setOnClickListener {
            // Saving an empty list marks every app allowed, and change(true) sets the adapter's
            // switches to match.
            MySharePreference.saveNotAllowedApps(arrayListOf())
            binding.textActiveAppsCount.text = "${packages.size})"
            adapterFilterApplication.change(true)
        }
        binding.btnDisableAll.setOnClickListener {
            // On the main thread, like each switch's change, so the changes to packageList run
            // one after another.
            viewLifecycleOwner.lifecycleScope.launch {
                packageList.clear()
                // Every listed package goes into the not-allowed list, so the active count becomes
                // zero.
                packages.forEach {
                    packageList.add(it.packageName)
                }
                MySharePreference.saveNotAllowedApps(packageList)
                withContext(Dispatchers.Main) {
                    binding.textActiveAppsCount.text =
                        "${packages.size - packageList.size})"
                }
            }
            adapterFilterApplication.change(false)
        }
    }

    /**
     * Starts from the saved preferences rather than the old buffer contents, so writes from
     * enable-all and disable-all are respected. A check of true removes the package and false adds
     * it. The contains guards keep duplicates out, which keeps totalApps minus the list size
     * correct. For example, 40 total with 4 blocked shows "36)".
     */
    private fun changeAppsFilter(check: Boolean, packageName : String, totalApps : Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            packageList.clear()
            packageList.addAll(MySharePreference.notAllowedApps)
            if (check){
                if (packageList.contains(packageName)){
                    packageList.remove(packageName)
                }
            }else{
                if (!packageList.contains(packageName)){
                    packageList.add(packageName)
                }
            }
            MySharePreference.saveNotAllowedApps(packageList)
            val totalActive = totalApps - packageList.size
            withContext(Dispatchers.Main){
                binding.textActiveAppsCount.text = "$totalActive)"
            }
            Log.d(TAG, "changeAppsFilter: ${MySharePreference.notAllowedApps}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding for the destroyed view, while the view-scoped coroutines above
        // are cancelled along with the view lifecycle.
        _binding = null
    }

    companion object {
        private const val TAG = "FilterApplicationFragme"
    }

}

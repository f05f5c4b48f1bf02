/*
 * Hosts the app's navigation graph behind a curved bottom bar and runs the startup work on each
 * creation. onCreate inflates the view binding, initialises the preference and progress helpers,
 * and wires the bar to the NavController. On the first launch it sends a device description
 * through the view model, then it shows an opening ad. A destination listener keeps the bar
 * visible only on the five top-level screens.
 */
package com.privero.ccn_vpn.ui

import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.ActivityMainBinding
import com.privero.ccn_vpn.utils.CustomProgress
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.ads.Ads
import com.privero.ccn_vpn.utils.deviceId
import np.com.susanthapa.curved_bottom_navigation.CbnMenuItem

class MainActivity : AppCompatActivity() {
    private var ads: Ads? = null

    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding


    /**
     * Created lazily by viewModels with a factory that builds the repository from this activity,
     * so nothing is built unless the first-launch branch reads it.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the preference read and write below, which use it.
        MySharePreference.init(this)
        CustomProgress.init(this)
        handleBottomNavigation()
        // Report device details once, on the first launch after install
        val installFlag = MySharePreference.read("install_app", "0")
        if (installFlag == "0") {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // Taken from the SIM, so it can be an empty string when no SIM is present; the text
            // below still gets built.
            val countryCodeValue = telephonyManager.simCountryIso
            val deviceInfo =
                "Country: $countryCodeValue, Device Information - " + "Model: ${Build.MODEL}, " + "Device: ${Build.DEVICE} ," + " Manufacturer ${Build.MANUFACTURER}, " + "Board: ${Build.BOARD}, " + "Brand: ${Build.BRAND}"
            // The flag is set before the request is sent, so later launches skip this block
            // whatever the request's outcome.
            MySharePreference.write("install_app", "1")
            viewModel.installApp(deviceId(this), deviceInfo)
        }
        // Runs on every onCreate, so recreating the activity, as on rotation, shows the opening ad
        // again.
        ads = Ads(this)
        ads!!.showOpenAds()
    }

    private fun handleBottomNavigation() {
        // The cast throws if the container view does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        navController = navHostFragment.navController
        // Each item pairs a static icon, an animated icon and a destination id; the ids must match
        // nav graph destinations for setupWithNavController to link taps to screens, and array
        // order is bar order.
        val bottomNavigation = arrayOf(
            CbnMenuItem(R.drawable.ic_home, R.drawable.avd_home, R.id.homeFragment),
            CbnMenuItem(R.drawable.ic_server, R.drawable.avd_server, R.id.serversFragment),
            CbnMenuItem(R.drawable.ic_plans, R.drawable.avd_plans, R.id.plansFragment),
            CbnMenuItem(R.drawable.ic_settings, R.drawable.avd_settings, R.id.settingFragment),
            CbnMenuItem(R.drawable.ic_profile, R.drawable.avd_profile, R.id.profileFragment)
        )

        binding.bottomNavigation.setMenuItems(bottomNavigation)
        binding.bottomNavigation.setupWithNavController(navController)


        // Any destination other than the five bar screens hides the bar, so pushing a detail
        // screen removes it and returning to one of them shows it again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.homeFragment -> hideShowBottomNav(true)
                R.id.plansFragment -> hideShowBottomNav(true)
                R.id.profileFragment -> hideShowBottomNav(true)
                R.id.serversFragment -> hideShowBottomNav(true)
                R.id.settingFragment -> hideShowBottomNav(true)
                else -> {
                    hideShowBottomNav(false)
                }
            }

        }
    }

    /**
     * Public so hosted fragments can also toggle the bar.
     */
    fun hideShowBottomNav(isShow: Boolean) {
        binding.bottomNavigation.isVisible = isShow
    }
}

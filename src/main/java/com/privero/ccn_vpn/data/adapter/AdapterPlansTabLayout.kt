/*
 * Supplies the two plan tabs to a ViewPager2. Position 0 builds the Google Play tab, and position
 * 1 builds the offline tab.
 */
package com.privero.ccn_vpn.data.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privero.ccn_vpn.ui.plans.PlansTabGooglePlayFragment
import com.privero.ccn_vpn.ui.plans.PlansTabOfflineFragment

class AdapterPlansTabLayout(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 or 1 falls back to the Google Play tab.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PlansTabGooglePlayFragment()
            1 -> PlansTabOfflineFragment()
            else -> PlansTabGooglePlayFragment()
        }
    }

}

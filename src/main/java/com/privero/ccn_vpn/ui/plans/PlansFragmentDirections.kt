/*
 * Builds the navigation action from the plans screen to the offline payment screen. The private
 * constructor means callers obtain it only through the companion factory.
 */
package com.privero.ccn_vpn.ui.plans

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class PlansFragmentDirections private constructor() {
    private data class ActionPlansFragmentToOfflinePaymentFragment(
        val description: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_plansFragment_to_offlinePaymentFragment

        /**
         * A new Bundle is built on every read and holds the one string under the key
         * "description".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                return result
            }
    }

    companion object {
        fun actionPlansFragmentToOfflinePaymentFragment(description: String): NavDirections =
                ActionPlansFragmentToOfflinePaymentFragment(description)
    }
}

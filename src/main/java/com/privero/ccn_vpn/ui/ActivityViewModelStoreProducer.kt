/*
 * Supplies the host activity's view-model store, so fragment view models are scoped to the
 * activity.
 */
package com.privero.ccn_vpn.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

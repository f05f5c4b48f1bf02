package com.privero.ccn_vpn.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel

/**
 * Builds the app's one view model around the repository the screen hands in.
 */
class ViewModelFactory(private val repository: ExploreRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExploreViewModel(repository) as T
}

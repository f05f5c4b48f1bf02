/*
 * Checks that with no active network, a call made through a view model built by ViewModelFactory
 * ends in an Error whose message is "No internet connection".
 */
package com.privero.ccn_vpn.data

import android.content.Context
import android.net.ConnectivityManager
import com.privero.ccn_vpn.await
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreViewModelTest {

    @Test
    fun callWithoutConnectionEndsInNoInternetError() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline for this test.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val viewModel = ViewModelFactory(ExploreRepository(context))
            .create(ExploreViewModel::class.java)

        viewModel.generalSettings()

        val answer = viewModel.generalSettingsResponse.await()
        assertTrue(answer is Resource.Error)
        assertEquals("No internet connection", answer.message)
    }
}

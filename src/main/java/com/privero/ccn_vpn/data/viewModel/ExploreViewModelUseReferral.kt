/*
 * Redeems a referral by wrapping the code in a JSON body, calling the repository, and pushing
 * Loading, then Success or Error, into useReferralResponse.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource

/** Redeems a referral [code] and publishes loading, success or error states to [ExploreViewModel.useReferralResponse]. */
internal suspend fun ExploreViewModel.performUseReferral(code: String) {
    try {
        val jsonObject = com.google.gson.JsonObject().apply {
            addProperty("code", code)
        }
        // Observers see Loading before the request suspends, and each outcome below replaces it.
        useReferralResponse.value = Resource.Loading()
        val response = repository.useReferral(jsonObject)
        useReferralResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        // Only API errors pass on their errorData, while the other failures publish just a message
        // with null data.
        useReferralResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        useReferralResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        useReferralResponse.value = Resource.Error(e.message, null)
    }
}

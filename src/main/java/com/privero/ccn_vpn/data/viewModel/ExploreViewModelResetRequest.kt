/*
 * Sends an email address to repository.resetRequest and reports each stage through
 * resetRequestResponse: Loading before the suspend call, then Success with its reply, or Error if
 * anything in the try block throws.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performResetRequest(email: String) {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("email", email)
        }
        resetRequestResponse.value = Resource.Loading()
        val response = repository.resetRequest(jsonObject)
        resetRequestResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        resetRequestResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        resetRequestResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        resetRequestResponse.value = Resource.Error(e.message, null)
    }
}

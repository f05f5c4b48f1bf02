/*
 * Asks repository.resend to send again for the given email, the only field in the body.
 * resendResponse goes to Loading, then to Success with the response, or to Error with the
 * exception message. Only an ApiException also carries errorData.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performResend(email: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)

        resendResponse.value = Resource.Loading()
        val response = repository.resend(jsonObject)
        resendResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        resendResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        resendResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        resendResponse.value = Resource.Error(e.message, null)
    }
}

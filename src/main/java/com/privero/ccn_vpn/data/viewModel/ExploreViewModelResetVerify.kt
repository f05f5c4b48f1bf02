/*
 * Submits an email and the code the user entered to repository.resetVerify. Each stage is
 * published through resetVerifyResponse: Loading, then Success with the reply or Error.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performResetVerify(email: String, otp: String) {
    try {
        val jsonObject = JsonObject().apply {
            this.addProperty("email", email)
            // The otp argument is sent under the key code, giving a body shaped like {"email":
            // email, "code": otp}.
            this.addProperty("code", otp)
        }
        resetVerifyResponse.value = Resource.Loading()
        val response = repository.resetVerify(jsonObject)
        resetVerifyResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        // Error states follow the exception type. Only ApiException carries errorData; the other
        // two branches keep just the message.
        resetVerifyResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        resetVerifyResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        resetVerifyResponse.value = Resource.Error(e.message, null)
    }
}

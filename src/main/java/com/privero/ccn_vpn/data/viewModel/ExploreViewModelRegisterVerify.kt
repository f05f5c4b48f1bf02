/*
 * Submits an email and a one-time code through repository.registerVerify and reports the outcome
 * in registerVerifyResponse as Loading, then Success or Error. The otp parameter is sent under the
 * JSON key code.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performRegisterVerify(email: String, otp: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("code", otp)

        registerVerifyResponse.value = Resource.Loading()
        val response = repository.registerVerify(jsonObject)
        registerVerifyResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        // Only this branch keeps the server's errorData; the two branches below pass null.
        registerVerifyResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        registerVerifyResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        registerVerifyResponse.value = Resource.Error(e.message, null)
    }
}

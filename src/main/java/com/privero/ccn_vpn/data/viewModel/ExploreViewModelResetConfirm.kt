/*
 * Completes a password reset by sending the email, the new password and a code through
 * repository.resetConfirm. resetConfirmResponse is set to Loading, then to Success or Error. Only
 * an ApiException error carries errorData.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performResetConfirm(
    email: String,
    password: String,
    code: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        // Filled from the same password argument, so the confirmation always equals the new
        // password.
        jsonObject.addProperty("password_confirmation", password)
        jsonObject.addProperty("code", code)

        resetConfirmResponse.value = Resource.Loading()
        val response = repository.resetConfirm(jsonObject)
        resetConfirmResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        resetConfirmResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        resetConfirmResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        resetConfirmResponse.value = Resource.Error(e.message, null)
    }
}

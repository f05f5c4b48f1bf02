/*
 * Sends a registration request with name, phone, email and password through repository.register
 * and reports the outcome in registerResponse: first Loading, then Success with the result or
 * Error. The three catch blocks are tried in order, so ApiException is matched before
 * ApiExceptionNoInternet, and any other Exception falls to the last branch. Only the ApiException
 * branch passes errorData on.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performRegister(
    firstName: String,
    lastName: String,
    phone: String,
    email: String,
    password: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("first_name", firstName)
        jsonObject.addProperty("last_name", lastName)
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        // password_confirmation takes the same password argument, so the request always carries
        // identical values in both fields.
        jsonObject.addProperty("password_confirmation", password)

        registerResponse.value = Resource.Loading()
        val response = repository.register(jsonObject)
        registerResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        registerResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        registerResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        registerResponse.value = Resource.Error(e.message, null)
    }
}

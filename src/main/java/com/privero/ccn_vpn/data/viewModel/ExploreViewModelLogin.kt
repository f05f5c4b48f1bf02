/*
 * Builds a login request from the email, password and remember_me flag, sends it through
 * repository.login, and publishes progress in loginResponse. The value moves from Loading to
 * Success with the repository result, or to Error if anything is thrown. Only an ApiException
 * passes its errorData on; other failures carry just their message.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performLogin(
    email: String,
    password: String,
    rememberMe: Boolean
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("remember_me", rememberMe)

        // Loading is set only after the request body is built, so a throw from repository.login
        // replaces Loading with Error.
        loginResponse.value = Resource.Loading()
        val response = repository.login(jsonObject)
        loginResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        loginResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        loginResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        loginResponse.value = Resource.Error(e.message, null)
    }
}

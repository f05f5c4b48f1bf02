/*
 * Sends a social sign-in to repository.socialLogin and reports progress through
 * socialLoginResponse as Loading, Success or Error. The body nests the provider's user fields
 * under provider_user, beside a top-level provider name.
 */
package com.privero.ccn_vpn.data.viewModel

import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject

internal suspend fun ExploreViewModel.performSocialLogin(
    id: String, name: String, email: String, image: String, from: String
) {
    try {
        val jsonObject = JsonObject()
        val providerUser = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("email", email)
            addProperty("avatar", image)
        }
        // The resulting shape is {"provider": from, "provider_user": {"id", "name", "email",
        // "avatar"}}, and the image argument travels as avatar.
        jsonObject.addProperty("provider", from)
        jsonObject.add("provider_user", providerUser)
        socialLoginResponse.value = Resource.Loading()
        val response = repository.socialLogin(jsonObject)
        socialLoginResponse.value = Resource.Success(response)
    } catch (e: ApiException) {
        socialLoginResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        socialLoginResponse.value = Resource.Error(e.message, null)
    } catch (e: Exception) {
        socialLoginResponse.value = Resource.Error(e.message, null)
    }
}

/*
 * Posts a contact-us message from a coroutine in the view model's scope and publishes its progress
 * in contactUsResponse. The five arguments become snake_case JSON fields. Loading is set once the
 * body is built, then replaced by Success with the repository's reply or by Error.
 */
package com.privero.ccn_vpn.data.viewModel

import androidx.lifecycle.viewModelScope
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

//For Contact Us
fun ExploreViewModel.contactUsRequest(
    name: String,
    email: String,
    deviceId: String,
    mailSubjectId: String,
    message: String
) =
    viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("device_id", deviceId)
            jsonObject.addProperty("mail_subject_id", mailSubjectId)
            jsonObject.addProperty("message", message)
            contactUsResponse.value = Resource.Loading()
            contactUsResponse.value = Resource.Success(
                repository.contactUs(jsonObject)
            )
        } catch (ex: ApiException) {
            // Only ApiException supplies errorData; the no-internet and catch-all branches leave
            // it null, so observers must handle Error without detail data.
            contactUsResponse.value = Resource.Error(ex.message, ex.errorData)
        } catch (ex: ApiExceptionNoInternet) {
            contactUsResponse.value = Resource.Error(ex.message, null)
        } catch (ex: Exception) {
            contactUsResponse.value = Resource.Error(ex.message, null)
        }
    }

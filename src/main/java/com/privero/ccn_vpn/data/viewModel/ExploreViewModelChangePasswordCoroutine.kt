/*
 * Sends a change-password request from a coroutine in the view model's scope and reports its
 * progress through changePasswordResponse. The current and new passwords go into one JSON body.
 * Observers see Loading, then either Success wrapping the repository's reply or Error carrying the
 * exception message. Only ApiException passes along its errorData; every other failure gives Error
 * with null data.
 */
package com.privero.ccn_vpn.data.viewModel

import androidx.lifecycle.viewModelScope
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

//For Change Password
fun ExploreViewModel.changePasswordRequest(currentPassword: String, newPassword: String) =
    viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("current_password", currentPassword)
            jsonObject.addProperty("password", newPassword) //Todo kept confirm password in Password
            // The new password is sent twice, as password and as password_confirmation, so the two
            // fields always match.
            jsonObject.addProperty("password_confirmation", newPassword)// ToDo kept confirm password in Confirm Password
            changePasswordResponse.value = Resource.Loading()
            changePasswordResponse.value = Resource.Success(
                repository.changePassword(jsonObject)
            )
        } catch (ex: ApiException) {
            changePasswordResponse.value = Resource.Error(ex.message, ex.errorData)
        } catch (ex: ApiExceptionNoInternet) {
            changePasswordResponse.value = Resource.Error(ex.message, null)
        } catch (ex: Exception) {
            changePasswordResponse.value = Resource.Error(ex.message, null)
        }
    }

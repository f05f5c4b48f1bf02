/*
 * Asks the repository to delete a user by id inside the view model's scope, reporting Loading,
 * Success or Error through deleteResponse.
 */
package com.privero.ccn_vpn.data.viewModel

import androidx.lifecycle.viewModelScope
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

//For delete user
fun ExploreViewModel.deleteRequest(userId: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        // handle_by is always the literal "id", so for userId "42" the body is
        // {"user_id":"42","handle_by":"id"}.
        jsonObject.addProperty("handle_by", "id")
        deleteResponse.value = Resource.Loading()
        deleteResponse.value = Resource.Success(
            repository.delete(jsonObject)
        )
    } catch (ex: ApiException) {
        deleteResponse.value = Resource.Error(ex.message, ex.errorData)
    } catch (ex: ApiExceptionNoInternet) {
        deleteResponse.value = Resource.Error(ex.message, null)
    } catch (ex: Exception) {
        deleteResponse.value = Resource.Error(ex.message, null)
    }
}

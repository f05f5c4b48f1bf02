/*
 * Registers an app install for a device with the repository from a coroutine in the view model's
 * scope, reporting Loading, Success or Error through installAppResponse.
 */
package com.privero.ccn_vpn.data.viewModel

import androidx.lifecycle.viewModelScope
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

//For install app
fun ExploreViewModel.installAppRequest(deviceId: String, userInfo: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_id", deviceId)
        // The userInfo argument is sent under the key device_info, not user_info.
        jsonObject.addProperty("device_info", userInfo)
        installAppResponse.value = Resource.Loading()
        // Success is set only after the repository call returns; if that call throws, one of the
        // catches replaces Loading with an Error.
        installAppResponse.value = Resource.Success(
            repository.installApp(jsonObject)
        )
    } catch (ex: ApiException) {
        installAppResponse.value = Resource.Error(ex.message, ex.errorData)
    } catch (ex: ApiExceptionNoInternet) {
        installAppResponse.value = Resource.Error(ex.message, null)
    } catch (ex: Exception) {
        installAppResponse.value = Resource.Error(ex.message, null)
    }
}

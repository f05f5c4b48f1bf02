/*
 * Runs a Retrofit call and returns its body on success. On failure it throws an ApiException built
 * from the JSON error body, and when that message contains Unauthenticated it clears the stored
 * login first.
 */
package com.privero.ccn_vpn.data.network

import android.util.Log
import com.privero.ccn_vpn.utils.MySharePreference
import kotlin.io.readText
import org.json.JSONException
import org.json.JSONObject

abstract class SafeApiCall {
    suspend fun <T> apiRequest(call: suspend () -> retrofit2.Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            val message = StringBuilder()
            val error: JSONObject
            try {

                // Error text that is not a JSON object raises JSONException, which ends in the
                // generic ApiException below with no error data.
                error = JSONObject(response.errorBody()!!.charStream().readText())
                if (error.has("message")) {
                    message.append(error.getString("message"))
                    // A server message about missing authentication forces a logout
                    if (error.get("message").toString().contains("Unauthenticated")) {
                        unAuthenticate()
                    }
                    message.append(" ")
                }
            } catch (e: JSONException) {
                throw ApiException("Something is wrong !! ")
            }
            // With no message key the builder stays empty and the exception message is null.
            // Otherwise the message keeps its trailing space, so {"message":"Invalid"} gives
            // "Invalid ".
            throw ApiException(
                message.toString().ifEmpty { null },
                error
            )
        }
    }

    /**
     * Clears the saved login flag and token, and runs before the exception is thrown.
     */
    private fun unAuthenticate() {
        MySharePreference.saveIsLogin(false)
        MySharePreference.saveToken(null)
        Log.e("SafeApiCall", "unAuthenticate: force user logout")
    }
}

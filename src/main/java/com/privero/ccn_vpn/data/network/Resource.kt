/*
 * Sealed result wrapper: Success carries data, Error carries a message and an optional JSON error,
 * and Loading carries nothing.
 */
package com.privero.ccn_vpn.data.network

import org.json.JSONObject

sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val error: JSONObject? = null
) {
    class Success<out T>(data: T) : Resource<T>(data)
    class Loading<out T> : Resource<T>()
    class Error<out T>(message: String?, error: JSONObject? = null) :
        Resource<T>(message = message, error = error)
}

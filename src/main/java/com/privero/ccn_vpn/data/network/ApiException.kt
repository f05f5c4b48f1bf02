/*
 * Exception holding an error message and, optionally, the parsed JSON error body.
 */
package com.privero.ccn_vpn.data.network

import org.json.JSONObject

class ApiException(message: String?, val errorData: JSONObject? = null) : Exception(message)

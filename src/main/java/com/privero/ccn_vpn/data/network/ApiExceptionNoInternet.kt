/*
 * An IOException subtype, so it travels through OkHttp and Retrofit calls as a network failure.
 */
package com.privero.ccn_vpn.data.network

import java.io.IOException

class ApiExceptionNoInternet(message: String): IOException(message)

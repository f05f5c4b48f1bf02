package com.privero.ccn_vpn.data.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call before it is sent when the device has no connected network.
 */
class InternetConnectionInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected != true) {
            throw ApiExceptionNoInternet("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}

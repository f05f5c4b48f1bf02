package com.privero.ccn_vpn.data.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the disk cache keep answers to GET requests for a minute. The cache is keyed by URL
 * alone, so answers to requests that carry a session token are never kept.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.method != "GET" || request.header("Authorization") != null) return response
        return response.newBuilder()
            .header("Cache-Control", "public, max-age=60")
            .removeHeader("Pragma")
            .build()
    }
}

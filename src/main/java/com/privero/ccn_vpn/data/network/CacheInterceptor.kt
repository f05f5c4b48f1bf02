package com.privero.ccn_vpn.data.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps answers in the disk cache only for revalidation: an answer that doesn't say how long it
 * may be kept is marked no-cache, so settings, server lists and sessions are always asked for
 * again (the cache is keyed by URL alone, whatever the token).
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "no-cache").build()
    }
}

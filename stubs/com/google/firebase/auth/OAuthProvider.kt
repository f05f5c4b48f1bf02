// Stand-in for Firebase Auth's OAuthProvider (not available here): names a provider such as "twitter.com".
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String) {

    class Builder internal constructor(private val providerId: String) {
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}

// Stand-in for Firebase Auth's FacebookAuthProvider (not available here).
package com.google.firebase.auth

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com")
}

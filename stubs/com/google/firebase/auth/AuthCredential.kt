// Stand-in for Firebase Auth's AuthCredential (not available here): names the provider it came from.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String)

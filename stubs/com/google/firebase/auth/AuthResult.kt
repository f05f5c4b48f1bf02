// Stand-in for Firebase Auth's AuthResult (not available here).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?, val credential: AuthCredential?)

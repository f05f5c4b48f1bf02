// Stand-in for Firebase Auth (not available here): a sign-in succeeds with testUser and fails
// when none is set.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    // No provider sign-in outlives an activity here.
    val pendingAuthResult: Task<AuthResult>?
        get() = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = testUser
            ?: return Tasks.forException(Exception("The ${credential.provider} credential was refused: no account"))
        currentUser = user
        return Tasks.forResult(AuthResult(user, null))
    }

    // Stands for the provider's web sign-in: it gives testUser's credential, or ends as cancelled.
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val user = testUser
            ?: return Tasks.forException(Exception("The ${provider.providerId} sign-in was cancelled"))
        currentUser = user
        return Tasks.forResult(AuthResult(user, AuthCredential(provider.providerId)))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        /** Test or run hook: the account every sign-in completes with; null makes sign-ins fail. */
        @JvmField
        var testUser: FirebaseUser? = null

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

// Stand-in for Google Sign-In (not available here): the sign-in gives testAccount, or fails as
// cancelled (status 12501) when none is set.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val SIGN_IN_ACTION = "com.google.android.gms.auth.api.signin.SIGN_IN"

    /** Test or run hook: the account the sign-in result carries; null makes it a cancelled sign-in. */
    @JvmField
    var testAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = testAccount ?: return Tasks.forException(ApiException(Status(12501)))
        return Tasks.forResult(account)
    }
}

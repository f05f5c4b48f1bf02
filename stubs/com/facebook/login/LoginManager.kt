// Stand-in for Facebook Login (not available here): the login activity's result completes with
// testAccessToken, or is a cancel when none is set.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).callbacks[REQUEST_CODE] = { resultCode, _ ->
            val token = testAccessToken
            if (resultCode == Activity.RESULT_OK && token != null) callback.onSuccess(LoginResult(AccessToken(token)))
            else callback.onCancel()
        }
    }

    // Nothing answers this intent here: whoever drives the app delivers its activity result,
    // which the host forwards to the CallbackManager.
    @Suppress("DEPRECATION")
    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        fragment.startActivityForResult(Intent(LOGIN_ACTION), REQUEST_CODE)
    }

    companion object {
        const val LOGIN_ACTION = "com.facebook.login.LOGIN"
        const val REQUEST_CODE = 0xface

        /** Test or run hook: the access token a login gives; null makes a login a cancel. */
        @JvmField
        var testAccessToken: String? = null

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}

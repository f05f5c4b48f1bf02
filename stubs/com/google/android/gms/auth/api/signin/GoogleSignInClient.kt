// Stand-in for Google Sign-In's client (not available here).
package com.google.android.gms.auth.api.signin

import android.content.Intent

class GoogleSignInClient internal constructor() {
    // Nothing answers this intent here: whoever drives the app delivers its activity result.
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.SIGN_IN_ACTION)
}

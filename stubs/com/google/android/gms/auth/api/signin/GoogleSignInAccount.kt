// Stand-in for Google Sign-In's account (not available here); a test or a run makes one for GoogleSignIn.testAccount.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val idToken: String?)

/*
 * Signs a user in through Google, Facebook or Twitter and turns each provider's result into a
 * Firebase credential that ends in firebaseLoginWithCredential. The constructor wires up the
 * Facebook callback, the Google client and result launcher, and the Twitter provider builder, and
 * it resumes any pending provider sign-in. Outcomes reach the caller only through the lateinit
 * callback. Callers start a flow with googleSignIn, facebookSignIn or twitterSignIn. For Facebook,
 * the host must also forward onActivityResult.
 */
package com.privero.ccn_vpn.ui.auth

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

/**
 * Must be built while the fragment is still being created, because registerForActivityResult in
 * init is only allowed before the fragment reaches STARTED.
 */
class AuthProvider(private val fragment: Fragment, webClientId: String) {

    companion object {
        private const val TAG = "AuthProvider"
    }

    private var callbackManager: CallbackManager
    private var googleSignInClient: GoogleSignInClient
    private var firebaseAuth: FirebaseAuth
    private val googleSignInLauncher: ActivityResultLauncher<Intent>
    private val provider: OAuthProvider.Builder
    /**
     * Every success and error path reads this, including the pending-result listeners attached in
     * init. If it is still unset when a result lands, an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var callback: OnCallback
    init {
        callbackManager = CallbackManager.Factory.create()
        firebaseAuth = Firebase.auth
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onCancel() {
                Log.d(TAG, "onCancel: canceled")
                callback.onError("Facebook authentication canceled")
            }

            override fun onError(error: FacebookException) {
                Log.d(TAG, "onError: ${error.message}")
                callback.onError(error.message?:"Facebook init error")
            }

            override fun onSuccess(result: LoginResult) {
                val credential: AuthCredential =
                    FacebookAuthProvider.getCredential(result.accessToken.token)
                firebaseLoginWithCredential(credential)
            }
        })
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso)
        provider = OAuthProvider.newBuilder("twitter.com")
        // A non-null task means an earlier provider sign-in is still completing. Its credential is
        // replayed through firebaseLoginWithCredential; if there is no credential, the success is
        // only logged.
        val pendingResultTask = firebaseAuth.pendingAuthResult
        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener {
                    Log.d(TAG, "handleFbGoogleLogin: Already have pending ${it.user?.email}")
                    if(it.credential!=null){
                        firebaseLoginWithCredential(it.credential!!)
                    }
                }
                ?.addOnFailureListener{
                    Log.d(TAG, "handleFbGoogleLogin: ${it.message}")
                    callback.onError(it.message?:"Twitter pending result task failed")
                }
        }

        googleSignInLauncher = fragment
            .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

                // Any result other than RESULT_OK, including the user backing out, becomes an
                // error without the intent being read.
                if (it.resultCode == Activity.RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                    try {
                        // getResult throws ApiException when the Google sign-in failed. Only that
                        // exception type is routed to onError.
                        val account = task.getResult(ApiException::class.java)
                        val idToken = account!!.idToken!!
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        firebaseLoginWithCredential(credential)
                    } catch (e: ApiException) {
                        callback.onError(e.message ?: "Activity result error" )
                    }
                }else{
                    callback.onError("Activity result not found!")
                }
            }
    }

    fun firebaseLoginWithCredential(credential: AuthCredential) {
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
            fragment.requireActivity()
        ) {
            if (it.isSuccessful) {
                if (firebaseAuth.currentUser != null) {
                    callback.onSuccess(firebaseAuth.currentUser!!)
                } else {
                    callback.onError("User Not Found ${it.exception}")
                }
                // Signs out right after reporting, so no Firebase session persists. The
                // FirebaseUser passed to onSuccess is the caller's only handle on it, and
                // getAuth().currentUser is null afterwards.
                firebaseAuth.signOut()
            } else {
                callback.onError("${it.exception}")
            }
        }
    }

     fun googleSignIn(){
        val signInIntent = googleSignInClient.signInIntent
        googleSignInLauncher.launch(signInIntent)
    }

     fun facebookSignIn(){
        LoginManager.getInstance().logInWithReadPermissions(
            fragment, callbackManager, listOf("public_profile", "email")
        )
    }

    /**
     * The host must call this from its own onActivityResult. Otherwise the Facebook
     * CallbackManager never sees the login result and none of the Facebook callbacks run.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

     fun getAuth(): FirebaseAuth {
        return firebaseAuth
    }

     fun twitterSignIn(){
        if (provider != null) {
            // Builds a fresh twitter.com OAuthProvider from the builder created in init on every
            // call.
            val twitterProvider = provider.build()
            if (twitterProvider != null) {
                // Opens the provider's sign-in flow over the activity. A successful result's
                // credential is signed in again through firebaseLoginWithCredential, which also
                // signs out afterwards.
                val pendingResultTask = firebaseAuth.startActivityForSignInWithProvider(
                    fragment.requireActivity(),
                    twitterProvider
                )
                pendingResultTask
                    .addOnSuccessListener {
                        Log.d(TAG, "handleFbGoogleLogin: new ${it.user?.email}")
                        if(it.credential!=null){
                            firebaseLoginWithCredential(it.credential!!)
                        }
                    }
                    ?.addOnFailureListener{
                        Log.d(TAG, "handleFbGoogleLogin: ${it.message}")
                        callback.onError(it.message?:"Twitter Error")
                    }
            }
        }
    }

    /**
     * Receives the outcome of each flow: the signed-in user, or an error message.
     */
    interface OnCallback{
        fun onSuccess(user: FirebaseUser)
        fun onError(error: String)
    }
}

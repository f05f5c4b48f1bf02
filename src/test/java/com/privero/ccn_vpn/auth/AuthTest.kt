/*
 * Drives the sign-in screens through Robolectric against the in-process backend: each test starts
 * on the login screen reached from Profile, types into fields, taps buttons and checks field
 * errors, the screen shown, the saved token and the activity started next. Accounts are made
 * directly through a separate ExploreViewModel, and their one-time codes are read from the
 * backend's outbox file. The sign-in libraries are steered through their test fields, which @After
 * clears so one test's account cannot log in the next test.
 */
package com.privero.ccn_vpn.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.auth0.android.jwt.JWT
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.await
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.ui.MainActivity
import com.privero.ccn_vpn.ui.auth.ForgotEmailFragment
import com.privero.ccn_vpn.ui.auth.LoginFragment
import com.privero.ccn_vpn.ui.auth.NewPassFragment
import com.privero.ccn_vpn.ui.auth.OtpFragment
import com.privero.ccn_vpn.ui.auth.PassChangeCompleteFragment
import com.privero.ccn_vpn.ui.auth.SignUpFragment
import com.privero.ccn_vpn.utils.MySharePreference
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowToast

/** The sign-in screens as a person reaches them: Profile's not-logged-in row opens them at login. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * The auth activity that Profile starts; every helper finds its views here, so it must be set
     * before any helper runs.
     */
    private lateinit var auth: FragmentActivity
    /**
     * A fresh address per test, because the backend is shared and would refuse an address already
     * registered by an earlier test.
     */
    private val email = "u${UUID.randomUUID().toString().take(8)}@test.example"

    @Before
    fun openLoginFromProfile() {
        val main = AppHost.launch()
        // The fifth child of the bottom navigation leads to the screen holding the not-logged-in
        // row.
        main.findViewById<ViewGroup>(R.id.bottomNavigation)!!.getChildAt(4).performClick()
        // A condition that is never true makes this a plain wait of its limit, giving the tab
        // switch time to finish.
        AppHost.idleUntil(500) { false }
        AppHost.screen(main).requireView().findViewById<View>(R.id.layoutNotLogedIn)!!.performClick()
        // Robolectric does not start activities itself, so the started intent has to be followed
        // to obtain the auth activity.
        auth = AppHost.followStartedActivity() as FragmentActivity
        assertTrue(screen() is LoginFragment)
    }

    @After
    fun noSignInAccounts() {
        // Clearing all three keeps a signed-in provider from leaking into the next test.
        FirebaseAuth.testUser = null
        GoogleSignIn.testAccount = null
        LoginManager.testAccessToken = null
    }

    private fun screen() = AppHost.screen(auth)
    private fun type(id: Int, text: String) = auth.findViewById<EditText>(id)!!.setText(text)
    private fun tap(id: Int) {
        auth.findViewById<View>(id)!!.performClick()
        // Each tap is followed by a wait so that validation and navigation have settled before the
        // test checks anything.
        AppHost.idleUntil(300) { false }
    }
    /**
     * Returns null when the layout shows no error.
     */
    private fun error(id: Int) = auth.findViewById<TextInputLayout>(id)!!.error?.toString()
    private fun shows(text: String) = AppHost.idleUntil { AppHost.visibleTexts(auth).any { text in it } }
    /**
     * The trailing space after the address stops a longer address that merely begins with this one
     * from matching. The list keeps the outbox order, so last() is the newest code.
     */
    private fun codes() = AppHost.backend.outbox.readLines().filter { "to=$email " in it }.map { it.substringAfter("code=") }
    /**
     * This view model is scoped to the current fragment, so it is the one the screen used.
     */
    private fun vm() = ViewModelProvider(screen())[ExploreViewModel::class.java]

    private fun register(verify: Boolean) {
        // This view model is separate from the screens, so registering leaves the UI on the login
        // screen.
        val vm = ExploreViewModel(ExploreRepository(RuntimeEnvironment.getApplication()))
        vm.register("Ann", "Lee", "phone", email, "secret1")
        vm.registerResponse.await()
        if (!verify) return
        // The newest code sent to the address verifies the account.
        vm.registerVerify(email, codes().last())
        vm.registerVerifyResponse.await()
    }

    private fun logIn(password: String) {
        type(R.id.emailEt, email)
        type(R.id.passwordEt, password)
        tap(R.id.btnLogin)
    }

    /** The auth screens finish and start MainActivity, logged in with a token for [email]. */
    private fun assertLoggedIn() {
        assertTrue(AppHost.idleUntil { auth.isFinishing })
        assertTrue(MySharePreference.isLogin())
        // The token is saved as "Bearer <jwt>"; the part after the space is decoded to read its
        // email claim.
        assertEquals(email, JWT(MySharePreference.getToken()!!.split(" ")[1]).getClaim("email").asString())
        assertTrue(AppHost.followStartedActivity() is MainActivity)
    }

    /** The provider's sign-in activity answers. */
    private fun signInAnswers() {
        // This is the provider's sign-in intent that the button launched. Answering it with
        // RESULT_OK and an empty Intent leaves the outcome to the test account or token set on the
        // sign-in library.
        val started = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        AppHost.idleUntil(300) { false }
    }

    @Test
    fun logInChecksTheFieldsShowsTheServersMessageThenOpensMain() {
        register(verify = true)
        // "ann@" fails the local email check, so no request is sent.
        type(R.id.emailEt, "ann@")
        tap(R.id.btnLogin)
        assertEquals("Please give valid email", error(R.id.emailLayout))
        // The email is valid now, so the rejection comes from "short". "wrong1", six characters,
        // passes the local check and reaches the server.
        logIn("short")
        assertEquals("Please give valid password", error(R.id.passwordLayout))
        // No request was sent during the local failures, so the login response is still empty.
        assertNull(vm().loginResponse.value)

        logIn("wrong1")
        // The server's own message is shown when it refuses the credentials.
        assertTrue(shows("These credentials do not match our records."))
        logIn("secret1")
        assertLoggedIn()
    }

    @Test
    fun unverifiedLogInVerifiesTheCodeAfterAWrongOneAndAResend() {
        register(verify = false)
        logIn("secret1")
        // An unverified account is sent to the code screen rather than refused outright.
        assertTrue(AppHost.idleUntil { screen() is OtpFragment })
        assertTrue(shows(email))

        // Filling every digit submits the code without a tap.
        type(R.id.otp_view, "000000")
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "The code is invalid. " })
        // Resend stays hidden until the countdown has run.
        assertFalse(auth.findViewById<View>(R.id.btnResend)!!.isShown)
        // Advancing the main looper's clock by 60 seconds lets the countdown finish so Resend can
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val sent = codes().size
        tap(R.id.btnResend)
        // Exactly one new mail proves that the resend reached the backend.
        assertTrue(AppHost.idleUntil { codes().size == sent + 1 })
        type(R.id.otp_view, codes().last())
        assertLoggedIn()
    }

    @Test
    fun signUpChecksEachFieldAndTheServersThenAsksForTheCode() {
        register(verify = false)
        tap(R.id.btnSignUp)
        val fields = listOf(R.id.firstNameEt to "Bo", R.id.lastNameEt to "Day", R.id.emailEt to email,
            R.id.passwordEt to "secret2", R.id.passwordConfirmEt to "secret2")
        val checks = listOf(R.id.firstNameLayout to "Please input first", R.id.lastNameLayout to "Please input first",
            R.id.emailLayout to "Input valid email", R.id.passwordLayout to "Input valid password",
            R.id.passwordConfirmLayout to "Password not match")
        // Each pass fills the fields before index i validly and spoils field i. The first two
        // fields are left blank and the rest get "bad". For example, i = 4 fills everything but
        // sets the confirmation to "bad" against "secret2", giving "Password not match".
        for ((i, check) in checks.withIndex()) {
            fields.take(i).forEach { type(it.first, it.second) }
            type(fields[i].first, if (i < 2) "" else "bad")
            tap(R.id.btnSignUp)
            assertEquals(check.second, error(check.first))
        }
        // None of the local failures sent a registration.
        assertNull(vm().registerResponse.value)

        fields.forEach { type(it.first, it.second) }
        tap(R.id.btnSignUp)
        // The address was registered in setup, so the server's duplicate error appears on the
        // email field.
        assertTrue(AppHost.idleUntil { error(R.id.emailLayout) == "The email has already been taken." })
        val other = "b$email"
        type(R.id.emailEt, other)
        // The answer arrives while the screen is paused (the user looked away for a moment).
        auth.findViewById<View>(R.id.btnSignUp)!!.performClick()
        AppHost.lookAway()
        assertTrue(AppHost.idleUntil { screen() is OtpFragment })
        assertTrue(shows(other))
        // Going back from the code screen returns to sign-up, not login.
        auth.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil(500) { false }
        assertTrue(screen() is SignUpFragment)
    }

    @Test
    fun forgotPasswordSetsANewOneThatLogsIn() {
        register(verify = true)
        tap(R.id.btnForgot)
        assertTrue(screen() is ForgotEmailFragment)
        // "ann" has no "@" and fails locally.
        type(R.id.emailEt, "ann")
        tap(R.id.btnSubmit)
        assertEquals("Email is invalid", error(R.id.emailLayout))
        type(R.id.emailEt, email)
        tap(R.id.btnSubmit)
        assertTrue(AppHost.idleUntil { screen() is OtpFragment })

        // The code sent for the reset request advances to the new-password screen.
        type(R.id.otp_view, codes().last())
        assertTrue(AppHost.idleUntil { screen() is NewPassFragment })
        type(R.id.passwordEt, "newpass1")
        type(R.id.confirmPasswordEt, "newpass2")
        tap(R.id.btnSetPassword)
        assertEquals("Password Not Match", error(R.id.confirmPasswordLayout))
        type(R.id.confirmPasswordEt, "newpass1")
        tap(R.id.btnSetPassword)
        assertTrue(AppHost.idleUntil { screen() is PassChangeCompleteFragment })
        tap(R.id.btnComplete)
        // Complete returns to login, where the new password must work.
        assertTrue(screen() is LoginFragment)
        logIn("newpass1")
        assertLoggedIn()
    }

    @Test
    fun googleLogInFailsWithoutAnAccountAndLogsInWithOne() {
        tap(R.id.btnGoogle)
        // With no Google account set, the result cannot sign in: the activity keeps running and
        // nothing is saved.
        signInAnswers()
        assertFalse(auth.isFinishing || MySharePreference.isLogin())

        GoogleSignIn.testAccount = GoogleSignInAccount("google-id-token")
        FirebaseAuth.testUser = FirebaseUser("g-$email", "Ann Lee", email)
        tap(R.id.btnGoogle)
        signInAnswers()
        assertLoggedIn()
    }

    @Test
    fun signUpsTwitterFailsWithoutAnAccountAndFacebookLogsIn() {
        tap(R.id.btnSignUp)
        assertTrue(screen() is SignUpFragment)
        // No Twitter account can be provided here, so the tap leaves the user logged out. No
        // sign-in answer is simulated for it.
        tap(R.id.btnTwitter)
        assertFalse(auth.isFinishing || MySharePreference.isLogin())

        LoginManager.testAccessToken = "facebook-token"
        FirebaseAuth.testUser = FirebaseUser("f-$email", "Ann Lee", email)
        tap(R.id.btnFacebook)
        signInAnswers()
        assertLoggedIn()
    }

    @Test
    fun skipOpensMainAndKeepsTheLoginScreen() {
        tap(R.id.btnSkip)
        assertTrue(AppHost.followStartedActivity() is MainActivity)
        // Skipping starts MainActivity but keeps the login activity open, and the user stays
        // logged out.
        assertFalse(auth.isFinishing || MySharePreference.isLogin())
    }
}

package com.privero.ccn_vpn.backend

import android.content.Context
import androidx.lifecycle.LiveData
import com.auth0.android.jwt.JWT
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.await
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.utils.MySharePreference
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The backend replacement in this JVM on a free port, with the app's settings pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class BackendTest {
    protected val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty("api.base.url", backend.baseUrl)
        System.setProperty("ip.lookup.url", backend.ipUrl)
        MySharePreference.init(context)
    }

    /** Runs one call on a new view model, made as the screens make it (it reads the saved token). */
    protected fun <T> ask(call: ExploreViewModel.() -> LiveData<Resource<T>>): Resource<T> =
        ExploreViewModel(ExploreRepository(context)).call().await()

    protected fun <T> Resource<T>.ok(): T {
        assertTrue("expected success, got: $message", this is Resource.Success)
        return data!!
    }

    protected fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@test.example"

    /** The last code the backend "e-mailed" to this address. */
    protected fun code(email: String) =
        backend.outbox.readLines().last { "to=$email " in it }.substringAfter("code=")

    protected fun jwt(token: String) = JWT(token.split(" ")[1])

    /** Signs up and verifies an account and saves its token as the OTP screen does. */
    protected fun signUp(email: String = newEmail(), password: String = "secret1"): String {
        ask { register("Ann", "Lee", "phone", email, password); registerResponse }.ok()
        val token = ask { registerVerify(email, code(email)); registerVerifyResponse }.ok().data!!.token!!
        MySharePreference.saveToken(token)
        MySharePreference.saveIsLogin(true)
        return token
    }

    companion object {
        val backend get() = AppHost.backend
    }
}

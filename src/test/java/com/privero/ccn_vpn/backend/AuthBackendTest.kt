/*
 * Checks the sign-up, login, verification, password and account calls against the in-process
 * backend, reading each token's claims through the inherited jwt helper. The last test points the
 * app at a local server that answers only with an HTML 502, to check the fallback error.
 */
package com.privero.ccn_vpn.backend

import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.utils.MySharePreference
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthBackendTest : BackendTest() {

    @Test
    fun signUpAndVerifyGiveATokenWithTheAccount() {
        val email = newEmail()
        val token = signUp(email)
        // Tokens come back with the "Bearer " prefix that the jwt helper splits off.
        assertTrue(token.startsWith("Bearer "))
        assertEquals(email, jwt(token).getClaim("email").asString())
        assertEquals("Ann", jwt(token).getClaim("first_name").asString())
    }

    @Test
    fun resendSendsACodeThatVerifies() {
        val email = newEmail()
        ask { register("Bo", "Ray", "phone", email, "secret1"); registerResponse }.ok()
        // Resending sends a new code. code(email) picks the newest one, and that code verifies.
        ask { resend(email); resendResponse }.ok()
        ask { registerVerify(email, code(email)); registerVerifyResponse }.ok()
    }

    @Test
    fun loginAnswersAToken() {
        val email = newEmail()
        signUp(email)
        val answer = ask { login(email, "secret1", true); loginResponse }.ok()
        assertEquals(email, jwt(answer.data!!.token!!).getClaim("email").asString())
    }

    @Test
    fun wrongPasswordIsRefused() {
        val email = newEmail()
        signUp(email)
        val answer = ask { login(email, "wrong-pass", true); loginResponse }
        assertTrue(answer is Resource.Error)
        // A refusal yields both a message and the raw error JSON, with the fault keyed under
        // errors.email.
        assertTrue(answer.message!!.contains("credentials"))
        assertTrue(answer.error!!.getJSONObject("errors").has("email"))
    }

    @Test
    fun unverifiedLoginAsksForTheCodeItSends() {
        val email = newEmail()
        ask { register("Cy", "Dee", "phone", email, "secret1"); registerResponse }.ok()
        val answer = ask { login(email, "secret1", false); loginResponse }
        assertTrue(answer is Resource.Error)
        // The error body flags that a code is needed and names the address, and the code it sent
        // verifies the account.
        assertTrue(answer.error!!.getBoolean("need_otp_verify"))
        assertEquals(email, answer.error!!.getString("email"))
        ask { registerVerify(email, code(email)); registerVerifyResponse }.ok()
    }

    @Test
    fun socialLoginCreatesTheAccount() {
        val email = newEmail()
        // An unknown provider id creates the account. The last name and avatar are taken from the
        // given name and picture.
        val token = ask { socialLogin("g-${email}", "Carl Moe", email, "google", "", "https://a.example/c.png"); socialLoginResponse }
            .ok().data!!
        assertEquals("Moe", jwt(token).getClaim("last_name").asString())
        assertEquals("https://a.example/c.png", jwt(token).getClaim("avatars").asString())
    }

    @Test
    fun passwordResetSetsTheNewPassword() {
        val email = newEmail()
        signUp(email)
        assertEquals(true, ask { resetRequest(email); resetRequestResponse }.ok().data!!.need_otp_verify)
        // No new code is sent between verify and confirm, so the same newest code serves both
        // steps.
        ask { resetVerify(email, code(email)); resetVerifyResponse }.ok()
        ask { resetConfirm(email, "newpass1", code(email)); resetConfirmResponse }.ok()
        ask { login(email, "newpass1", false); loginResponse }.ok()
    }

    @Test
    fun changePasswordNeedsTheCurrentOne() {
        val email = newEmail()
        signUp(email)
        // A wrong current password is reported under errors.current_password and leaves the
        // password unchanged.
        assertTrue(ask { changePassword("nope12", "secret2"); changePasswordResponse }.error!!
            .getJSONObject("errors").has("current_password"))
        ask { changePassword("secret1", "secret2"); changePasswordResponse }.ok()
        ask { login(email, "secret2", false); loginResponse }.ok()
    }

    @Test
    fun checkAuthenticateRefreshesTheToken() {
        signUp()
        val answer = ask { checkAuthenticate(); checkAuthenticateResponse }.ok().data!!
        assertEquals(true, answer.refresh)
        assertTrue(answer.token!!.startsWith("Bearer "))
    }

    @Test
    fun deleteAccountRemovesIt() {
        val email = newEmail()
        // The account id is read from the token's id claim.
        val id = jwt(signUp(email)).getClaim("id").asInt().toString()
        ask { delete(id); deleteResponse }.ok()
        assertTrue(ask { login(email, "secret1", false); loginResponse } is Resource.Error)
    }

    @Test
    fun unauthenticatedAnswerLogsTheUserOut() {
        // A token the backend cannot accept, saved as though logged in.
        MySharePreference.saveToken("Bearer not.a.token")
        MySharePreference.saveIsLogin(true)
        val answer = ask { checkAuthenticate(); checkAuthenticateResponse }
        assertTrue(answer.message!!.contains("Unauthenticated"))
        // An Unauthenticated answer clears both the login flag and the token.
        assertEquals(false, MySharePreference.isLogin())
        assertNull(MySharePreference.getToken())
    }

    @Test
    fun errorBodyThatIsNotJsonGivesTheGenericError() {
        // Port 0 lets the system choose a free loopback port. The handler answers every path with
        // an HTML body and status 502.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = "<h1>502 Bad Gateway</h1>".toByteArray()
            ex.sendResponseHeaders(502, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Points the API at this server. BackendTest's @Before sets it back for the next test.
            System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/api/v1/")
            val answer = ask { faqs(); faqsResponse }
            assertEquals("Something is wrong !! ", answer.message)
            // A body that is not JSON yields the generic message and no error object.
            assertNull(answer.error)
        } finally {
            server.stop(0)
        }
    }
}

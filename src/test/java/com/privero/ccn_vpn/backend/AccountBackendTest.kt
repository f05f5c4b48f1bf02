/*
 * Checks the account calls of ExploreViewModel against the in-process backend: profile update,
 * media upload, referrals, purchase, contact and install reporting. Each call runs through ask on
 * a fresh view model, which reads the token saved last, so the token saved by a signUp or
 * saveToken decides which account a call acts for.
 */
package com.privero.ccn_vpn.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.privero.ccn_vpn.data.model.request.Refer
import com.privero.ccn_vpn.data.model.request.RequestSubscription
import com.privero.ccn_vpn.data.model.request.RequestTransaction
import com.privero.ccn_vpn.data.model.request.TransactionPackage
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.utils.MySharePreference
import java.io.File
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountBackendTest : BackendTest() {

    @Test
    fun profileUpdateAnswersATokenWithTheNewProfile() {
        signUp()
        val body = JsonObject().apply {
            addProperty("first_name", "Dora"); addProperty("last_name", "Fox"); addProperty("phone", "555")
            add("avatars", JsonArray().apply { add("https://media-host.example/uploads/d.jpeg") })
        }
        // The answer is a new token whose claims carry the updated profile.
        val token = ask { profileUpdate(body); profileUpdateResponse }.ok().data!!
        assertEquals("Dora", jwt(token).getClaim("first_name").asString())
        assertEquals("https://media-host.example/uploads/d.jpeg", jwt(token).getClaim("avatars").asString())
    }

    @Test
    fun uploadMediaAnswersTheStoredPath() {
        signUp()
        // A small temporary file with a .jpeg suffix, so the stored path keeps that suffix.
        val image = File.createTempFile("avatar", ".jpeg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
        val path = ask { uploadMedia(image); uploadMediaResponse }.ok().data!!
        assertTrue(path.startsWith("/uploads/") && path.endsWith(".jpeg"))
    }

    @Test
    fun referralCodeGivesOneDayOfPremiumOnce() {
        signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        // The second signUp saves its own token, so the next call redeems the code as the new
        // account.
        signUp()
        val token = ask { useReferral(code); useReferralResponse }.ok().data!!
        val refer = jwt(token).getClaim("refer").asObject(Refer::class.java)!!
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The refer window in the token is parsed as two timestamps. Its length must be 24 × 3600
        // × 1000 = 86,400,000 ms.
        val day = format.parse(refer.validate_till!!)!!.time - format.parse(refer.validate_start!!)!!.time
        assertEquals(24 * 3600 * 1000L, day)
        // A code already redeemed is refused the second time.
        assertTrue(ask { useReferral(code); useReferralResponse } is Resource.Error)
        MySharePreference.saveToken(token)
        // Network 102 needs premium, so connecting to it succeeds only with the referral's token
        // saved.
        ask { connectVpn(102); connectVpnResponse }.ok()
    }

    @Test
    fun referralCountFollowsItsUse() {
        val owner = signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        signUp()
        ask { useReferral(code); useReferralResponse }.ok()
        // The owner's token is restored so that the count is read for the code's owner.
        MySharePreference.saveToken(owner)
        assertEquals(1, ask { myReferral(); myReferralResponse }.ok().data!!.referralCount)
    }

    @Test
    fun purchaseIsRequestedButNeverConfirmedWithoutAStore() {
        signUp()
        val request = RequestTransaction(TransactionPackage("4", "Week", "weekly", "Weekly", "$1.99"), "google")
        val id = ask { transactionRequest(request); transactionRequestResponse }.ok().data!!.transactionId!!
        val confirm = RequestSubscription(true, true, "GPA.1", "com.privero.ccn_vpn", "weekly", "0", "0", "token", "1", id)
        // Confirming a purchase cannot succeed without a store, so no subscription is recorded.
        assertTrue(ask { transactionConfirm(confirm); transactionConfirmResponse } is Resource.Error)
        assertEquals(0, ask { mySubscription(); mySubscriptionResponse }.ok().data!!.data!!.size)
    }

    @Test
    fun contactUsWithASubject() {
        // The id of the first subject is sent as text.
        val subject = ask { mailSubjects(); mailSubjectsResponse }.ok().data!!.data!![0].id.toString()
        ask { contactUs("Ann Lee", "ann@test.example", "device-1", subject, "Hello"); contactUsResponse }.ok()
    }

    @Test
    fun offlineOrderIsSentAsAContactMessage() {
        // An empty subject is accepted.
        ask { contactUs("AnnLee", "ann@test.example", "device-1", "", "Transaction method is bKash and Transaction id: T1"); contactUsResponse }.ok()
    }

    @Test
    fun installIsReported() {
        ask { installApp("device-1", "Country: us, Device Information - Model: x"); installAppResponse }.ok()
    }
}

/*
 * Drives the plans screen through the whole app under Robolectric, on top of BackendTest. Each
 * test launches the app, opens plans from the bottom bar, and checks one of three things: what a
 * free, referred or logged-out account sees, or what the Google Play and offline tabs send to the
 * backend. The helpers find views by id inside a fragment, select a tab and wait for its list to
 * have rows, and read each row's radio state. The lateinit activity is set only by openPlans, so
 * texts and any other helper that reads activity need openPlans to have run first.
 */
package com.privero.ccn_vpn.plans

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseData
import com.anjlab.android.iab.v3.PurchaseInfo
import com.google.android.material.tabs.TabLayout
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.backend.BackendTest
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.plans.OfflinePaymentFragment
import com.privero.ccn_vpn.ui.plans.PlansFragment
import com.privero.ccn_vpn.ui.plans.PlansTabGooglePlayFragment
import com.privero.ccn_vpn.ui.plans.PlansTabOfflineFragment
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.skydoves.androidveil.VeilRecyclerFrameView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The plans screen, the Google Play and the offline payment, from the app's start. */
class PlansTest : BackendTest() {
    private lateinit var activity: FragmentActivity

    /**
     * Finds a view by id inside this fragment's view. requireView throws if the fragment has no
     * view yet, and the double bang fails the test at once if the id is absent.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)!!

    private fun texts() = AppHost.visibleTexts(activity)

    /**
     * The condition is always false, so nothing here ends the wait before the 1,500 given as its
     * limit.
     */
    private fun idle() = AppHost.idleUntil(1_500) { false }

    /** Starts the app and taps "plans" in the bottom bar. */
    private fun openPlans(): PlansFragment {
        activity = AppHost.launch()
        // Child 2 of the bottom navigation is taken as the plans item. If the bar's order changes,
        // this click opens another screen and the cast below fails.
        activity.findViewById<ViewGroup>(R.id.bottomNavigation)!!.getChildAt(2).performClick()
        idle()
        return AppHost.screen(activity) as PlansFragment
    }

    /** The tab page at [position] once its list has rows. */
    private inline fun <reified T : Fragment> tab(plans: PlansFragment, position: Int): T {
        // Selecting the tab is not enough on its own: the wait below holds until a page of type T
        // is attached, has a view and has laid out at least one row, so the row checks that follow
        // never see an empty list.
        plans.v<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        AppHost.idleUntil {
            plans.childFragmentManager.fragments.any { it is T && it.view != null && rows(it).childCount > 0 }
        }
        // The wait's result is not checked, so a page that never appears surfaces here as first
        // finding no T.
        return plans.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * The plan list sits inside a VeilRecyclerFrameView, and getRecyclerView gives the
     * RecyclerView that actually holds the rows.
     */
    private fun rows(page: Fragment) = page.v<VeilRecyclerFrameView>(R.id.recyclerPlan).getRecyclerView()

    /**
     * Reads the radio button of each row the RecyclerView has laid out, in order. For example,
     * [true, false] means the first of two plans is preselected.
     */
    private fun checked(page: Fragment) = rows(page).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.imageRadio)!!.isChecked }
    }

    /**
     * Clicks btnOk on the latest dialog Robolectric recorded, and fails if that dialog has no such
     * button.
     */
    private fun tapDialogOk() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()

    /**
     * The first signUp gives the account whose referral code is read. The second signUp makes a
     * different account apply it, so the code is not used by its own owner.
     */
    private fun signUpReferred(): String {
        signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        signUp()
        // The token from use-referral is saved in place of the one the second signUp left, so the
        // app's later reads of the token see the referral.
        return ask { useReferral(code); useReferralResponse }.ok().data!!.also { MySharePreference.saveToken(it) }
    }

    @Test
    fun freeAccountReachesThePurchaseTabsFromHomeDrawerAndBottomBar() {
        val plans = openPlans()
        // The first three visible texts are the title and the two tab labels, which shows that a
        // free account gets the purchase tabs.
        assertEquals(listOf("Buy Premium", "Google Play", "Offline Payment"), texts().take(3))
        assertEquals(View.GONE, plans.v<View>(R.id.layoutSubscribedAlready).visibility)
        // Each pass goes back to Home and re-enters plans through a different Home button. The
        // back press is needed because plans is on screen at the start of both passes.
        for (button in listOf(R.id.btnSubscription, R.id.btnBuyPremium)) {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            (AppHost.screen(activity) as HomeFragment).v<View>(button).performClick()
            idle()
            val again = AppHost.screen(activity) as PlansFragment
            assertEquals(View.VISIBLE, again.v<View>(R.id.tabLayout).visibility)
        }
    }

    @Test
    fun referredAccountSeesItsReferralPremiumAndItsDates() {
        signUpReferred()
        val plans = openPlans()
        // The assertions below compare with the app's own formatting; a fixed Locale.US keeps
        // month abbreviations the same on any host.
        val day = SimpleDateFormat("dd MMM yyyy", Locale.US)
        val now = System.currentTimeMillis()
        // A referred account sees its plan card instead of the purchase tabs.
        assertEquals(View.GONE, plans.v<View>(R.id.tabLayout).visibility)
        assertEquals("Premium from referral", plans.v<TextView>(R.id.name).text)
        assertEquals(day.format(Date(now)), plans.v<TextView>(R.id.startDate).text)
        // The end date is 86,400,000 ms, one day, after the start, so the referral shown lasts one
        // day.
        assertEquals(day.format(Date(now + 86_400_000)), plans.v<TextView>(R.id.endDate).text)
    }

    @Test
    fun googlePlayBuyRecordsATransactionAndTheStoreLeavesItUnpaid() {
        signUp()
        val plans = openPlans()
        val page = tab<PlansTabGooglePlayFragment>(plans, 0)
        assertTrue(texts().containsAll(listOf("Monthly Premium", "1 Month", "$4.99", "Yearly Premium", "1 Year", "$29.99")))
        // The first plan is preselected, and the buy click acts on it, which is why the stored
        // product id below is ccn_vpn_monthly.
        assertEquals(listOf(true, false), checked(page))
        // Counting before the click lets the index below point at the record this purchase made,
        // even if earlier steps left records.
        val before = backend.transactions.size
        page.v<View>(R.id.btnBuyPlan).performClick()
        AppHost.idleUntil { backend.transactions.size > before }
        // The record reaching the backend does not mean the screen has updated yet, so the UI gets
        // extra idle time before textStatus is read.
        idle()
        val stored = backend.transactions[before]
        assertEquals("ccn_vpn_monthly", stored.getAsJsonObject("product_details")["product_id"].asString)
        assertEquals("google", stored["transaction_status"].asString)
        assertEquals(View.VISIBLE, page.v<View>(R.id.textStatus).visibility)
        // Only a transaction request was recorded; nothing confirmed it, so the account stays
        // free.
        assertFalse(Helper.isPremiumUser())
    }

    @Test
    fun aPurchaseTheBackendCannotVerifyShowsItsErrorAndGrantsNothing() {
        signUp()
        val page = tab<PlansTabGooglePlayFragment>(openPlans(), 0)
        // With testPurchase set, the buy click is expected to reach the backend's confirm step,
        // whose refusal text the toast must show word for word.
        BillingProcessor.testPurchase = PurchaseInfo(
            PurchaseData("GPA.1", "com.privero.ccn_vpn", "ccn_vpn_monthly", Date(), "purchase-token")
        )
        page.v<View>(R.id.btnBuyPlan).performClick()
        AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(
            "The purchase could not be verified with the store, so no premium was granted.",
            ShadowToast.getTextOfLatestToast().trim()
        )
        assertFalse(Helper.isPremiumUser())
        // A refused purchase leaves the user on plans.
        assertTrue(AppHost.screen(activity) is PlansFragment)
    }

    @Test
    fun buyWhileLoggedOutAsksToLogInAndOpensSignIn() {
        val plans = openPlans()
        // No signUp runs in this test, so both tabs are tried logged out.
        val requests = backend.transactions.size
        // Position 0 is the Google Play tab and 1 the offline tab; both must stop a logged-out
        // buyer the same way.
        for (position in 0..1) {
            val page = if (position == 0) tab<PlansTabGooglePlayFragment>(plans, 0) else tab<PlansTabOfflineFragment>(plans, 1)
            page.v<View>(R.id.btnBuyPlan).performClick()
            idle()
            assertTrue("page $position", "To Buy Subscription Login Please" in texts())
            tapDialogOk()
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only the sign-in start caused by its own OK.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(AuthActivity::class.java.name, started.component!!.className)
        }
        // Neither tab sent a transaction request while logged out.
        assertEquals(requests, backend.transactions.size)
    }

    @Test
    fun offlinePaymentSendsTheMethodAndTransactionIdAsAMessage() {
        signUp()
        val plans = openPlans()
        val page = tab<PlansTabOfflineFragment>(plans, 1)
        assertTrue(texts().containsAll(listOf("bKash", "Bank transfer")))
        // The first payment method is preselected, and it is the one named on the next screen.
        assertEquals(listOf(true, false), checked(page))
        page.v<View>(R.id.btnBuyPlan).performClick()
        idle()
        val pay = AppHost.screen(activity) as OfflinePaymentFragment
        assertEquals("Selected payment method: bKash", pay.v<TextView>(R.id.description).text)
        // With the transaction id empty, completing only shows a prompt. The message count is read
        // after it, so the index below finds the message sent by the filled-in try.
        pay.v<View>(R.id.btnCompleteOrder).performClick()
        assertTrue("Please input transaction id" in texts())
        val sent = backend.messages.size
        pay.v<TextView>(R.id.transactionIdEt).text = "T-77"
        pay.v<View>(R.id.btnCompleteOrder).performClick()
        AppHost.idleUntil { "Order Completed" in texts() }
        // The message text is built from the chosen method and the typed transaction id.
        assertEquals("Transaction method is bKash and Transaction id: T-77", backend.messages[sent]["message"].asString)
        assertEquals("AnnLee", backend.messages[sent]["name"].asString)
        tapDialogOk()
        idle()
        // The dialog's OK returns to plans, whose tab labels are visible again.
        assertTrue(AppHost.screen(activity) is PlansFragment)
        assertTrue("Google Play" in texts())
    }
}

/*
 * Drives the account, settings and drawer features through the real screens. Each test may sign a
 * fresh account up, launches the app, moves with the bottom bar, drawer and buttons, and then
 * checks field errors, toasts, dialogs, started intents and the stored session. The helpers read
 * views from whichever fragment is on screen in the activity that start() stores, so they work
 * only after start(). Taps idle the looper briefly, while until() waits for a condition and fails
 * with the screen's visible texts.
 */
package com.privero.ccn_vpn.account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.result
import com.google.android.material.textfield.TextInputLayout
import com.privero.ccn_vpn.AppHost
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.backend.BackendTest
import com.privero.ccn_vpn.ui.AuthActivity
import com.privero.ccn_vpn.ui.ContactUsFragment
import com.privero.ccn_vpn.ui.DetailsFragment
import com.privero.ccn_vpn.ui.FaqsFragment
import com.privero.ccn_vpn.ui.FilterApplicationFragment
import com.privero.ccn_vpn.ui.HomeFragment
import com.privero.ccn_vpn.ui.PrivateBrowserFragment
import com.privero.ccn_vpn.ui.ReferFragment
import com.privero.ccn_vpn.ui.SettingFragment
import com.privero.ccn_vpn.ui.plans.PlansFragment
import com.privero.ccn_vpn.ui.profile.ChangePasswordFragment
import com.privero.ccn_vpn.ui.profile.EditProfileFragment
import com.privero.ccn_vpn.ui.profile.ProfileFragment
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The account, settings and drawer jobs, each run from the app's start as a user reaches it. */
class AccountTest : BackendTest() {
    /**
     * Set by start(); every view helper reads through it, so calling one before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read names the fragment on screen at that moment rather than the one seen
     * first.
     */
    private val screen get() = AppHost.screen(activity)
    /**
     * The store address that the update, five-star rating and share actions are expected to carry.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.privero.ccn_vpn"

    /** Launches the app, with a new account logged in unless [newAccount] is false; gives the e-mail. */
    private fun start(newAccount: Boolean = true): String {
        // An e-mail is made even when no account is signed up, so callers always get one back.
        val email = newEmail()
        if (newAccount) signUp(email)
        activity = AppHost.launch()
        return email
    }

    /**
     * Looks the id up in the current screen's view; the !! turns a missing view into a
     * NullPointerException at this spot.
     */
    private fun <T : View> v(id: Int): T = screen.requireView().findViewById(id)!!
    /**
     * Runs the looper until done holds; on time-out the assertion message names the screen class
     * and lists its visible texts.
     */
    private fun until(done: () -> Boolean) =
        assertTrue("${screen.javaClass.simpleName}: ${AppHost.visibleTexts(activity)}", AppHost.idleUntil(done = done))
    /**
     * Idles 100 ms with a condition that never holds, just to let posted work run.
     */
    private fun idle() = AppHost.idleUntil(100) { false }
    /**
     * Clicks and then idles, so the handler's posted work has run before the next check.
     */
    private fun tap(id: Int) = v<View>(id).performClick().also { idle() }
    /**
     * Sets text without idling; the next tap idles.
     */
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Gives the TextInputLayout's error text, or null when the field shows no error.
     */
    private fun error(id: Int) = v<TextInputLayout>(id).error?.toString()
    private fun on(type: KClass<*>) = until { type.isInstance(screen) }
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { idle() }
    /**
     * Clicks the item-th child of the bottom bar; in these tests child 3 leads to settings and
     * child 4 to the profile.
     */
    private fun bottom(item: Int) = activity.findViewById<ViewGroup>(R.id.bottomNavigation)!!.getChildAt(item).performClick().also { idle() }
    /**
     * Opens the drawer and then taps one of its items.
     */
    private fun drawer(id: Int) { tap(R.id.btnDrawer); tap(id) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Null when no dialog has been shown; the d(), dialogText() and yes() helpers assume one
     * exists.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun <T : View> d(id: Int): T = dialog().findViewById(id)!!
    private fun dialogText() = d<TextView>(R.id.text).text.toString()
    private fun yes() = (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }
    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call consumes one
     * started activity and gives null once none is left.
     */
    private fun started() = shadowOf(app).nextStartedActivity
    /**
     * Unwraps the intent a chooser carries in EXTRA_INTENT, which is how share and mail actions
     * arrive.
     */
    private fun shared() = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    /**
     * Fails with NullPointerException if the row at position i is not laid out.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun profileShowsTheAccountLeadsToItsScreensAndLogsOut() {
        val email = start()
        bottom(4)
        on(ProfileFragment::class)
        // Name, e-mail and account type, in that order, for a fresh free account.
        assertEquals(listOf("Ann Lee", email, "Free"), listOf(R.id.name, R.id.email, R.id.textAccountType).map(::text))
        // Keeps what follows the first space (the whole string if there is none), then searches
        // every logged message for that raw token.
        val token = MySharePreference.getToken()!!.substringAfter(" ")
        assertTrue(ShadowLog.getLogs().none { token in it.msg })
        // Each profile button must open its screen, and back must return to the profile.
        for ((button, target) in listOf(
            R.id.btnChangePass to ChangePasswordFragment::class, R.id.imageProfile to EditProfileFragment::class,
            R.id.btnRefer to ReferFragment::class, R.id.btnContact to ContactUsFragment::class
        )) {
            tap(button); on(target)
            back(); on(ProfileFragment::class)
        }
        tap(R.id.btnUpdateApp)
        assertEquals(store, started().dataString)

        // Logout asks first; yes() confirms with the positive button, and the stored session must
        // then be gone.
        tap(R.id.btnLogout); yes()
        assertFalse(MySharePreference.isLogin())
        assertNull(MySharePreference.getToken())
        on(HomeFragment::class)
        bottom(4)
        // Logged out, the profile hides its account block, and its not-logged-in block starts
        // AuthActivity.
        assertFalse(v<View>(R.id.layoutProfileTop).isShown)
        tap(R.id.layoutNotLogedIn)
        assertEquals(AuthActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun deleteAccountRemovesItOnTheBackendAndClearsTheSession() {
        val email = start()
        bottom(4)
        tap(R.id.btnDelete); yes()
        // The deletion answer arrives asynchronously, so the test waits for its toast.
        until { toast() == "Your account has been deleted." }
        assertFalse(MySharePreference.isLogin())
        on(HomeFragment::class)
        // Logging in with the same credentials now gets the backend's no-match message, trailing
        // space included.
        assertEquals("These credentials do not match our records. ", ask { login(email, "secret1", true); loginResponse }.message)
    }

    @Test
    fun changePasswordChecksItsFieldsShowsTheServersErrorsAndLogsOut() {
        val email = start()
        bottom(4); tap(R.id.btnChangePass)
        on(ChangePasswordFragment::class)
        // With every field empty, the first error lands on the current password.
        tap(R.id.btnChangePass)
        assertEquals("Please input valid password", error(R.id.currentPassLayout))
        // "wrong1" passes the local check on the current password, but "abc" is refused for the
        // new one.
        type(R.id.currentPassEt, "wrong1"); type(R.id.newPassEt, "abc"); tap(R.id.btnChangePass)
        assertEquals("Please input valid password", error(R.id.newPassLayout))
        // A confirmation that differs from the new password by one character is refused.
        type(R.id.newPassEt, "newpass"); type(R.id.confirmPasswordEt, "newpas"); tap(R.id.btnChangePass)
        assertEquals("Password not match", error(R.id.confirmPasswordLayout))
        // Once every local check passes, the request goes out, and the server's wrong-password
        // answer shows in a dialog.
        type(R.id.confirmPasswordEt, "newpass"); tap(R.id.btnChangePass)
        until { dialog()?.isShowing == true && dialogText() == "The current password is incorrect." }

        // The answer arrives while the screen is paused (the user looked away for a moment).
        type(R.id.currentPassEt, "secret1"); v<View>(R.id.btnChangePass).performClick()
        AppHost.lookAway()
        // A successful change logs the user out but leaves them on the profile in its logged-out
        // form.
        until { toast() == "Your password has been changed." }
        assertFalse(MySharePreference.isLogin())
        on(ProfileFragment::class)
        assertTrue(v<View>(R.id.layoutNotLogedIn).isShown)
        // The backend must now accept the new password.
        ask { login(email, "newpass", true); loginResponse }.ok()
    }

    @Test
    fun editProfileSavesNamesPhoneAndAPickedAvatar() {
        start()
        bottom(4); tap(R.id.imageProfile)
        on(EditProfileFragment::class)
        assertEquals("Ann", text(R.id.firstNameEt))
        // An empty first name is caught locally before any request is sent.
        type(R.id.firstNameEt, ""); tap(R.id.btnUpdate)
        assertEquals("Please Give Valid Name", error(R.id.firstNameLayout))

        // The picked image's content URI is backed by a 640×480 JPEG made in memory, so the upload
        // reads real image bytes.
        val image = Uri.parse("content://media/external/images/media/7")
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(jpeg.toByteArray()))
        tap(R.id.profileImage)
        // The avatar tap requests READ_MEDIA_IMAGES and nothing else; the grant and its result are
        // then handed back the way the system would.
        val permission = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, permission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The app must open a GET_CONTENT picker for images, and its result returns the registered
        // URI.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        AppHost.lookAway()
        until { toast() == "File uploaded." }
        // A single space passes the local check, so the required-field error comes from the
        // server.
        type(R.id.firstNameEt, " "); tap(R.id.btnUpdate)
        until { error(R.id.firstNameLayout) == "The first name field is required." }

        type(R.id.firstNameEt, "Dora"); type(R.id.lastnameEt, "Fox"); type(R.id.phoneEt, "555"); tap(R.id.btnUpdate)
        on(ProfileFragment::class)
        assertEquals("Dora Fox", text(R.id.name))
        // The saved token is decoded as a JWT whose claims must carry the new phone number and the
        // avatar address.
        val token = jwt(MySharePreference.getToken()!!)
        assertEquals("555", token.getClaim("phone").asString())
        val avatar = token.getClaim("avatars").asString()!!
        assertTrue(avatar, avatar.startsWith("https://media-host.example/uploads/"))
        // The backend keeps the upload under the address's last path segment, and the file must
        // still decode as an image.
        assertNotNull(ImageIO.read(File("target/backend-uploads", avatar.substringAfterLast('/'))))
        // Coil's latest result for each image view must be for the new avatar address, both on the
        // profile and on the edit screen.
        until { v<ImageView>(R.id.imageProfile).result?.request?.data == avatar }
        tap(R.id.imageProfile)
        until { (screen as? EditProfileFragment)?.let { v<ImageView>(R.id.profileImage).result?.request?.data } == avatar }
    }

    @Test
    fun settingsShowsTheSiteOpensLegalAndFaqsAndRefusesPremiumSwitches() {
        // Runs logged out, which is why the premium switches are refused further down.
        start(false)
        bottom(3)
        on(SettingFragment::class)
        tap(R.id.btnAboutApp)
        until { text(R.id.textCopyright).isNotEmpty() && v<RecyclerView>(R.id.recyclerLegalInformation).childCount == 2 }
        assertTrue(text(R.id.textEmail).contains("support@ccnvpn.example"))
        assertEquals("CCN VPN Team", text(R.id.textDevelopedBy))
        assertEquals(2, v<RecyclerView>(R.id.recyclerSocial).adapter!!.itemCount)
        // The first legal row opens its text in the details screen.
        v<RecyclerView>(R.id.recyclerLegalInformation).row(0).performClick(); idle()
        on(DetailsFragment::class)
        assertEquals("Privacy Policy" to "We keep no logs of your traffic.", text(R.id.title) to text(R.id.description).trim())
        back(); tap(R.id.btnFaq)
        on(FaqsFragment::class)
        // The FAQ list fills asynchronously, with three entries expected.
        until { v<RecyclerView>(R.id.recyclerFaqs).childCount == 3 }
        assertEquals("Q. Is CCN VPN free?", v<RecyclerView>(R.id.recyclerFaqs).row(0).findViewById<TextView>(R.id.question)!!.text.toString())
        back(); on(SettingFragment::class)
        // Contact and refer screens open from settings even without a login.
        for ((button, target) in listOf(R.id.btnContactUs to ContactUsFragment::class, R.id.btnRefer to ReferFragment::class)) {
            tap(button); on(target)
            back(); on(SettingFragment::class)
        }

        // Turning the notification switch off is stored and confirmed with a toast.
        tap(R.id.btnSetting); tap(R.id.switchNotification)
        assertFalse(MySharePreference.getNotification())
        assertEquals("Notification Disabled", toast())
        // For a free user, each premium switch springs back unchecked and a dialog offers the
        // upgrade, so auto-connect stays off in storage.
        for (switch in listOf(R.id.switchAutoConnect, R.id.switchOptimizeNetwork)) {
            tap(switch)
            assertFalse(v<CompoundButton>(switch).isChecked)
            assertEquals("Upgrade Premium Plan for this feature", dialogText())
        }
        assertFalse(MySharePreference.getAutoConnect())
        // Freelance opens a mail chooser with a mailto address and the subject line.
        tap(R.id.btnFreelance)
        val mail = shared()
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:", "Inquiry"), listOf(mail.action, mail.dataString, mail.getStringExtra(Intent.EXTRA_SUBJECT)))
        // Remove ads leads to the plans screen.
        tap(R.id.btnRemoveAds)
        on(PlansFragment::class)
    }

    @Test
    fun referralPremiumLiftsTheFreeLimits() {
        // One account's referral code is redeemed by a second account, and the premium token that
        // comes back is saved as the session before launching without another sign-up.
        signUp()
        val code = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        signUp()
        MySharePreference.saveToken(ask { useReferral(code); useReferralResponse }.ok().data)
        start(false)
        // Premium hides the buy button on home and the remove-ads button in settings.
        assertEquals(View.GONE, v<View>(R.id.btnBuyPremium).visibility)
        bottom(3); tap(R.id.btnSetting)
        assertEquals(View.GONE, v<View>(R.id.btnRemoveAds).visibility)
        // For premium, both switches now stay on, and auto-connect is stored.
        tap(R.id.switchAutoConnect); tap(R.id.switchOptimizeNetwork)
        assertTrue(MySharePreference.getAutoConnect() && v<CompoundButton>(R.id.switchOptimizeNetwork).isChecked)
        bottom(4)
        assertEquals("Premium", text(R.id.textAccountType))
    }

    @Test
    fun contactUsChecksEachFieldAndSendsTheMessage() {
        val email = start()
        drawer(R.id.btnContactUs)
        on(ContactUsFragment::class)
        // Name and e-mail are filled in from the logged-in account.
        assertEquals("Ann Lee" to email, text(R.id.nameEt) to text(R.id.mailEt))
        val subjects = v<ListView>(R.id.subjectSpinner)
        // The subjects come from the backend, so the test waits for all three.
        until { subjects.adapter?.count == 3 }
        // Fields are checked in order (name, e-mail, subject, message), and each submit shows only
        // the first failing one.
        type(R.id.nameEt, ""); tap(R.id.btnSubmit)
        assertEquals("Please input first", error(R.id.nameLayout))
        type(R.id.nameEt, "Ann Lee"); type(R.id.mailEt, "ann@"); tap(R.id.btnSubmit)
        assertEquals("Please input valid email", error(R.id.mailLayout))
        type(R.id.mailEt, email); tap(R.id.btnSubmit)
        assertEquals("Please select subject", error(R.id.subjectLayout))
        // Picks the item at position 1, which the stored message must record as subject id 2.
        subjects.performItemClick(subjects.getChildAt(1), 1, 1); tap(R.id.btnSubmit)
        assertEquals("Please input first", error(R.id.messageLayout))
        type(R.id.messageEt, "Slow in Tokyo"); tap(R.id.btnSubmit)
        until { dialog()?.isShowing == true && dialogText() == "Thank you for contacting us. We will get back to you soon." }
        // The backend keeps each received form, and the last one must carry the typed values.
        val stored = backend.messages.last()
        assertEquals(listOf("Ann Lee", email, "2", "Slow in Tokyo"), listOf("name", "email", "mail_subject_id", "message").map { stored[it].asString })
        // Closing the thank-you dialog returns to home.
        d<View>(R.id.btnOk).performClick()
        on(HomeFragment::class)
    }

    @Test
    fun referShowsTheCodeInvitesAndRedeemsAnotherAccountsCode() {
        // Another account's code is fetched first, because start() then signs up the account that
        // will redeem it.
        signUp()
        val other = ask { myReferral(); myReferralResponse }.ok().data!!.referCode!!
        start()
        drawer(R.id.btnRefer)
        on(ReferFragment::class)
        until { text(R.id.invitationCode).isNotEmpty() }
        val mine = text(R.id.invitationCode)
        assertEquals("0", text(R.id.achievements))
        tap(R.id.btnInviteFriend)
        // The invite text carries the user's own code followed by two spaces.
        assertEquals("$mine  is your invite code for CCN VPN. Use this refer code to get 1 day premium.", shared().getStringExtra(Intent.EXTRA_TEXT))
        tap(R.id.btnUseReferral)
        // An empty code is refused locally.
        assertEquals("Please input first", error(R.id.referralCodeLayout))
        type(R.id.referralCodeEt, other); tap(R.id.btnUseReferral)
        // Redeeming the other account's code makes the user premium.
        until { toast() == "Referral code applied. You got 1 day premium." }
        assertTrue(Helper.isPremiumUser())
        // The server refuses the user's own code, and its message shows as the field error.
        type(R.id.referralCodeEt, mine); tap(R.id.btnUseReferral)
        until { error(R.id.referralCodeLayout) == "You cannot use your own referral code. " }
    }

    @Test
    fun referAsksToLogInFirst() {
        start(false)
        drawer(R.id.btnRefer)
        // Logged out, the refer item shows a login-first dialog; OK goes back home and starts
        // AuthActivity.
        assertEquals("You must login to Refer", dialogText())
        d<View>(R.id.btnOk).performClick(); idle()
        on(HomeFragment::class)
        assertEquals(AuthActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun anAccountGoneOnTheServerFailsDeleteAndSendsReferToLogin() {
        start()
        // Deletes the account directly on the backend, while the app still holds its session.
        ask { delete(Helper.getUserId()); deleteResponse }.ok()
        bottom(4)
        tap(R.id.btnDelete); yes()
        // The failed delete shows the server's message as a toast and then a generic dialog, and
        // the session is kept.
        until { toast() == "Account not found. " }
        assertEquals("Something went wrong", dialogText())
        assertTrue(MySharePreference.isLogin())
        bottom(0); drawer(R.id.btnRefer)
        // The refer screen's request also fails for the missing account, and only then does the
        // session end.
        until { dialog().isShowing && dialogText() == "You must login to Refer" }
        assertFalse(MySharePreference.isLogin())
    }

    /**
     * Registers a package with the given uid and requested permissions, labelled with the last
     * dot-separated part of its name.
     */
    private fun install(name: String, uid: Int, vararg permissions: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = name
        requestedPermissions = arrayOf(*permissions)
        applicationInfo = ApplicationInfo().apply {
            packageName = name; this.uid = uid; nonLocalizedLabel = name.substringAfterLast('.')
        }
    })

    @Test
    fun filterAppsListsNetworkAppsAndSavesTheOnesLeftOut() {
        // Uid 1000 is Android's system uid, so of these four only Maps and Mail (user apps that
        // request INTERNET) are expected in the list.
        install("com.android.system.Sys", 1000, Manifest.permission.INTERNET)
        install("com.example.Notes", 10001)
        install("com.example.Maps", 10002, Manifest.permission.INTERNET)
        install("com.example.Mail", 10003, Manifest.permission.INTERNET)
        start(false)
        drawer(R.id.btnFilterApp)
        on(FilterApplicationFragment::class)
        val apps = v<RecyclerView>(R.id.recyclerApp)
        until { apps.childCount == 2 }
        // The total reads " (2/" and the active count "2)".
        assertEquals(" (2/" to "2)", text(R.id.textTotalAppsCount) to text(R.id.textActiveAppsCount))
        // Mail is expected to come before Maps.
        assertEquals("Mail", apps.row(0).findViewById<TextView>(R.id.appTitle)!!.text.toString())
        // Switching Mail off drops the active count and saves Mail as not allowed.
        apps.row(0).findViewById<View>(R.id.switchControll)!!.performClick()
        until { text(R.id.textActiveAppsCount) == "1)" }
        assertEquals(listOf("com.example.Mail"), MySharePreference.notAllowedApps)
        tap(R.id.btnDisableAll)
        until { text(R.id.textActiveAppsCount) == "0)" }
        // Disable all saves both apps; the list is sorted because its order is not part of the
        // check.
        assertEquals(listOf("com.example.Mail", "com.example.Maps"), MySharePreference.notAllowedApps.sorted())
        // Enable all restores the count at once and clears the saved list.
        tap(R.id.btnEnableAll)
        assertEquals("2)", text(R.id.textActiveAppsCount))
        assertEquals(emptyList<String>(), MySharePreference.notAllowedApps)
        // A row drawn again (scrolled away and back) shows its own switch after Enable all.
        apps.row(0).findViewById<View>(R.id.switchControll)!!.performClick()
        until { text(R.id.textActiveAppsCount) == "1)" }
        // Rebinds row 0 through the adapter, as scrolling it back into view would.
        apps.adapter!!.notifyItemChanged(0); idle()
        assertFalse(apps.row(0).findViewById<CompoundButton>(R.id.switchControll)!!.isChecked)
        assertEquals(listOf("com.example.Mail"), MySharePreference.notAllowedApps)
    }

    @Test
    fun privateBrowserSearchesTextAndLoadsAddresses() {
        start(false)
        drawer(R.id.btnPrivateBrowser)
        on(PrivateBrowserFragment::class)
        val web = shadowOf(v<WebView>(R.id.webView))
        // The browser opens on its start page.
        assertEquals("https://duckduckgo.com/", web.lastLoadedUrl)
        val search = v<EditText>(R.id.searchEt)
        // Plain text becomes a search query, with spaces encoded as '+'.
        search.setText("fast vpn"); search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://duckduckgo.com/?q=fast+vpn", web.lastLoadedUrl)
        // Text that is already an address is loaded unchanged.
        search.setText("https://ccnvpn.example/"); search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://ccnvpn.example/", web.lastLoadedUrl)
    }

    /**
     * Opens the rating dialog from the drawer, sets the stars and submits.
     */
    private fun rate(stars: Float) {
        drawer(R.id.btnRateUs)
        d<RatingBar>(R.id.ratingBar).rating = stars
        d<View>(R.id.btnSubmit).performClick(); idle()
    }

    @Test
    fun rateOpensTheStoreForFiveStarsAndAsksForFeedbackOtherwise() {
        start(false)
        rate(5f)
        // Five stars start a VIEW intent for the store address.
        assertEquals(Intent.ACTION_VIEW to store, started().let { it.action to it.dataString })
        // Three stars keep the dialog open for feedback: an empty submit is refused, a filled one
        // thanks the user, and nothing is started.
        rate(3f)
        d<View>(R.id.btnSubmit).performClick()
        assertEquals("Please explain the issue", toast())
        d<EditText>(R.id.feedbackEt).setText("Too slow")
        d<View>(R.id.btnSubmit).performClick()
        assertEquals("Thanks for your feedback", toast())
        assertNull(started())
    }

    @Test
    fun shareSendsTheStoreLinkAndWithoutOneShareAndUpdateSayItIsInvalid() {
        start(false)
        drawer(R.id.btnShare)
        // The shared text embeds the store address between fixed words and spacing.
        assertEquals("Download fastest vpn app CCN VPN. \n $store ", shared().getStringExtra(Intent.EXTRA_TEXT))
        // With the stored play_store value blanked, share and update each show an invalid-link
        // toast instead of starting anything.
        MySharePreference.write("play_store", "")
        tap(R.id.btnShare)
        assertEquals("Share link invalid", toast())
        bottom(4); tap(R.id.btnUpdateApp)
        assertEquals("Play Store link invalid", toast())
    }
}

package com.privero.ccn_vpn

import android.app.Activity
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.privero.ccn_vpn.data.services.OurVpnService
import com.privero.ccn_vpn.ui.SplashScreenActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of running the app under Robolectric, as a phone would: the backend
 * replacement with the app's settings pointed at it, OurVpnService reachable through bindService,
 * the main looper run until answers arrive, and each activity the app starts brought up.
 */
object AppHost {
    val backend by lazy { Backend.start(0, File("target/backend-outbox.txt")) }

    fun pointAtBackend() {
        System.setProperty("api.base.url", backend.baseUrl)
        System.setProperty("ip.lookup.url", backend.ipUrl)
    }

    /** Creates OurVpnService and hands its binder to whoever binds it (Robolectric binds nothing). */
    fun provideVpnService(): OurVpnService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(OurVpnService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OurVpnService::class.java), service.onBind(null)
        )
        return service
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Brings up the next activity the app has started, if it is one of the app's own. */
    fun followStartedActivity(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val name = intent.component?.className ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().also { shown = it }.get()
    }

    private lateinit var shown: ActivityController<out Activity>

    /** The person leaves the last activity brought up for a moment (the notification shade) while answers arrive. */
    fun lookAway() {
        shown.pause()
        idleUntil(1_000) { false }
        shown.resume()
    }

    /** Starts the app at its launcher and follows it to the screen the splash opens. */
    fun launch(): FragmentActivity {
        pointAtBackend()
        provideVpnService()
        setUpPhone()
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idleUntil { activity.isFinishing }
        while (true) {
            activity = followStartedActivity() ?: break
        }
        idleUntil(3_000) { false }
        return activity as FragmentActivity
    }

    /** The fragment on screen in the activity's navigation host. */
    fun screen(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The texts a person sees: the activity's views, then an open dialog's. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::collect)
        return texts
    }

    /** What every phone has and Robolectric leaves out: an ANDROID_ID and the system package. */
    const val DEVICE_ID = "5f2b8c1d9e3a7f60"
    fun setUpPhone() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "android"
            applicationInfo = ApplicationInfo().apply { packageName = "android"; uid = Process.SYSTEM_UID }
        })
    }
}

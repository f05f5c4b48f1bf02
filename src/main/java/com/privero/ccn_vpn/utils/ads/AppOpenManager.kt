/*
 * Serves as the application class. On creation it starts the Mobile Ads SDK and OneSignal,
 * registers itself for activity lifecycle callbacks and creates the app open ad manager. It
 * records the most recently started activity in currentActivity and passes show requests on to
 * that ad manager.
 */
package com.privero.ccn_vpn.utils.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal

class AppOpenManager : Application(), Application.ActivityLifecycleCallbacks {

    private var appOpenAdManager: AppOpenAdManager? = null
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        oneSignalNotification()
        // Because it is registered on itself, the lifecycle overrides below receive the events of
        // every activity.
        this.registerActivityLifecycleCallbacks(this)
        appOpenAdManager = AppOpenAdManager()
    }

    private fun oneSignalNotification() {
        MobileAds.initialize(this) { }
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) {
        // While the ad manager reports that an ad is showing, currentActivity keeps its earlier
        // value and is not replaced by the newly started activity.
        if (appOpenAdManager?.isShowingAd!!) return
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    // Delegates to the app open ad manager, if it has been created.
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        appOpenAdManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
    }
}

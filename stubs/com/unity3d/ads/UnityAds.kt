// Stand-in for Unity Ads (not available here): no network; initialization and loads succeed at once, a show starts and completes (COMPLETED) on the main looper.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UnityAds {
    enum class UnityAdsInitializationError
    enum class UnityAdsLoadError
    enum class UnityAdsShowError
    enum class UnityAdsShowCompletionState { COMPLETED }

    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener) {
        listener.onInitializationComplete()
    }

    fun load(placementId: String?, listener: IUnityAdsLoadListener) {
        listener.onUnityAdsAdLoaded(placementId)
    }

    /**
     * Start and COMPLETED are both reported on the next main-looper turn and nothing is shown,
     * where Unity Ads plays the ad and can also report a skip or a failure.
     */
    fun show(activity: Activity, placementId: String, showOptions: UnityAdsShowOptions, listener: IUnityAdsShowListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onUnityAdsShowStart(placementId)
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
        }
    }
}

class UnityAdsShowOptions

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)
    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}

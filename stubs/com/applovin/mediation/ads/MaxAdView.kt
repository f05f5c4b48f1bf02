// Stand-in for AppLovin MAX ads (not available here): no network; loads succeed with an empty ad (reported as null), shows complete at once on the main looper, the banner is an empty view.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxRewardedAdListener

class MaxAdView(adUnitId: String?, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onAdLoaded(null)
    }
}

class MaxInterstitialAd(adUnitId: String?, activity: Activity) {
    private var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = true
        listener?.onAdLoaded(null)
    }

    fun showAd() {
        isReady = false
        Handler(Looper.getMainLooper()).post {
            listener?.onAdDisplayed(null)
            listener?.onAdHidden(null)
        }
    }
}

class MaxRewardedAd private constructor() {
    private var listener: MaxRewardedAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        isReady = true
        listener?.onAdLoaded(null)
    }

    fun showAd() {
        isReady = false
        Handler(Looper.getMainLooper()).post {
            listener?.onAdDisplayed(null)
            listener?.onRewardedVideoStarted(null)
            listener?.onRewardedVideoCompleted(null)
            listener?.onUserRewarded(null, null)
            listener?.onAdHidden(null)
        }
    }

    companion object {
        private val instances = HashMap<String?, MaxRewardedAd>()

        fun getInstance(adUnitId: String?, activity: Activity) = instances.getOrPut(adUnitId) { MaxRewardedAd() }
    }
}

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

/** The full-screen ads: ready once loaded; a show uses the ad up and tells the listener. */
open class MaxFullscreenAd<L : MaxAdListener> {
    private var listener: L? = null
    var isReady = false
        private set

    fun setListener(listener: L?) {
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
            listener?.let(::completeShow)
            listener?.onAdHidden(null)
        }
    }

    protected open fun completeShow(listener: L) {}
}

class MaxInterstitialAd(adUnitId: String?, activity: Activity) : MaxFullscreenAd<MaxAdListener>()

class MaxRewardedAd private constructor() : MaxFullscreenAd<MaxRewardedAdListener>() {
    override fun completeShow(listener: MaxRewardedAdListener) {
        listener.onRewardedVideoStarted(null)
        listener.onRewardedVideoCompleted(null)
        listener.onUserRewarded(null, null)
    }

    companion object {
        private val instances = HashMap<String?, MaxRewardedAd>()

        fun getInstance(adUnitId: String?, activity: Activity) = instances.getOrPut(adUnitId) { MaxRewardedAd() }
    }
}

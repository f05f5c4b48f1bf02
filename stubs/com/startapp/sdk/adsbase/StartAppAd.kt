// Stand-in for the StartApp SDK (not available here): no network; loads succeed with an empty ad, shows complete at once on the main looper (a rewarded video reports completion).
package com.startapp.sdk.adsbase

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

abstract class Ad {
    val errorMessage: String? = null
}

fun interface VideoListener {
    fun onVideoCompleted()
}

object StartAppSDK {
    fun init(activity: Activity, appId: String?, returnAdsEnabled: Boolean) {}
}

class StartAppAd(context: Context) : Ad() {
    enum class AdMode { REWARDED_VIDEO }

    private var videoListener: VideoListener? = null

    fun setVideoListener(listener: VideoListener) {
        videoListener = listener
    }

    fun loadAd() {}

    fun loadAd(adMode: AdMode, listener: AdEventListener) {
        listener.onReceiveAd(this)
    }

    fun showAd() {
        Handler(Looper.getMainLooper()).post { videoListener?.onVideoCompleted() }
    }

    fun showAd(listener: AdDisplayListener) {
        Handler(Looper.getMainLooper()).post {
            listener.adDisplayed(this)
            listener.adHidden(this)
        }
    }

    fun onBackPressed() = false
}

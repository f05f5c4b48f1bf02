// Stand-in for Google Mobile Ads (not available here): no network; loads succeed with an empty ad, shows complete at once, views stay empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    /**
     * The listener runs at once, before initialize returns, and gets no argument, unlike Google
     * Mobile Ads, which passes an InitializationStatus once setup completes.
     */
    fun initialize(context: Context, listener: () -> Unit) = listener()

    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {}
}

class RequestConfiguration {
    class Builder {
        fun setTestDeviceIds(testDeviceIds: List<String>) = this
        fun build() = RequestConfiguration()
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize {
    companion object {
        val BANNER = AdSize()
    }
}

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {}
    fun setAdUnitId(adUnitId: String) {}
    /**
     * Reports a load at once and never a failure, where the real AdView fetches an ad over the
     * network and reports later.
     */
    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdLoaded()
    }

    fun pause() {}
    fun resume() {}
    fun destroy() {}
}

class AdLoader private constructor(private val onNativeAd: ((NativeAd) -> Unit)?, private val adListener: AdListener?) {
    fun loadAd(adRequest: AdRequest) {
        onNativeAd?.invoke(NativeAd())
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: ((NativeAd) -> Unit)? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(onNativeAd, adListener)
    }
}

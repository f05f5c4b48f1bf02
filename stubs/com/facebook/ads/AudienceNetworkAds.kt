// Stand-in for Facebook Audience Network (not available here): no network; loads succeed with an empty ad, shows complete at once on the main looper, views stay empty.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Imitates Audience Network without a network: each loadAd calls onAdLoaded synchronously inside
 * the call, where the real SDK loads asynchronously, and show posts the display, dismissal or
 * reward callbacks to the main looper.
 */
object AudienceNetworkAds {
    fun initialize(context: Context) {}
}

object AdSettings {
    fun addTestDevice(deviceIdHash: String) {}
}

class AdSize {
    companion object {
        val BANNER_HEIGHT_50 = AdSize()
    }
}

interface Ad

class AdError(val errorMessage: String?)

interface AdListener {
    fun onError(ad: Ad?, adError: AdError?)
    fun onAdLoaded(ad: Ad?)
    fun onAdClicked(ad: Ad?)
    fun onLoggingImpression(ad: Ad?)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad?)
    fun onInterstitialDismissed(ad: Ad?)
}

interface RewardedVideoAdListener : AdListener {
    fun onRewardedVideoCompleted()
    fun onRewardedVideoClosed()
}

interface NativeAdListener {
    fun onMediaDownloaded(ad: Ad)
    fun onError(ad: Ad, adError: AdError?)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

/** What `buildLoadAdConfig().withAdListener(l).build()` gives: the listener a load reports to. */
class LoadAdConfig<L>(val listener: L?)

class LoadAdConfigBuilder<L> {
    private var listener: L? = null

    fun withAdListener(listener: L) = apply { this.listener = listener }
    fun build() = LoadAdConfig(listener)
}

class AdView(context: Context, placementId: String?, adSize: AdSize) : FrameLayout(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfigBuilder<AdListener>()
    fun loadAd(config: LoadAdConfig<AdListener>) {
        config.listener?.onAdLoaded(this)
    }

    fun destroy() {}
}

class InterstitialAd(context: Context, placementId: String?) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set

    fun buildLoadAdConfig() = LoadAdConfigBuilder<InterstitialAdListener>()
    fun loadAd(config: LoadAdConfig<InterstitialAdListener>? = null) {
        if (config != null) listener = config.listener
        isAdLoaded = true
        listener?.onAdLoaded(this)
    }

    fun show() {
        isAdLoaded = false
        Handler(Looper.getMainLooper()).post {
            listener?.onInterstitialDisplayed(this)
            listener?.onInterstitialDismissed(this)
        }
    }

    fun destroy() {}
}

class RewardedVideoAd(context: Context, placementId: String?) : Ad {
    private var listener: RewardedVideoAdListener? = null
    var isAdLoaded = false
        private set

    fun buildLoadAdConfig() = LoadAdConfigBuilder<RewardedVideoAdListener>()
    fun loadAd(config: LoadAdConfig<RewardedVideoAdListener>) {
        listener = config.listener
        isAdLoaded = true
        listener?.onAdLoaded(this)
    }

    fun show() {
        isAdLoaded = false
        Handler(Looper.getMainLooper()).post {
            listener?.onRewardedVideoCompleted()
            listener?.onRewardedVideoClosed()
        }
    }
}

abstract class NativeAdBase : Ad

class NativeAd(context: Context, placementId: String?) : NativeAdBase() {
    /**
     * Always null here, unlike the real NativeAd, whose text comes from the loaded ad.
     */
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adSocialContext: String? = null

    fun buildLoadAdConfig() = LoadAdConfigBuilder<NativeAdListener>()
    fun loadAd(config: LoadAdConfig<NativeAdListener>) {
        config.listener?.onAdLoaded(this)
    }

    /**
     * Does nothing here, whereas the real SDK binds these views for clicks and impressions.
     */
    fun registerViewForInteraction(view: View, mediaView: MediaView, adIconView: MediaView, clickableViews: List<View>) {}
    fun unregisterView() {}
}

class AdOptionsView(context: Context, nativeAd: NativeAdBase, nativeAdLayout: NativeAdLayout) : View(context)

class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class NativeAdLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

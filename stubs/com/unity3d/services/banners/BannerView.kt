// Stand-in for Unity Ads banners (not available here): an empty view whose load succeeds at once.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.FrameLayout

class UnityBannerSize(val width: Int, val height: Int)

class BannerErrorInfo(val errorCode: String?, val errorMessage: String?)

class BannerView(activity: Activity, val placementId: String?, size: UnityBannerSize) : FrameLayout(activity) {
    var listener: IListener? = null

    fun load() {
        listener?.onBannerLoaded(this)
    }

    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)
        fun onBannerClick(bannerAdView: BannerView)
        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)
        fun onBannerLeftApplication(bannerAdView: BannerView)
    }
}

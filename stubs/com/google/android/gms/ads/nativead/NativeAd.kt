// Stand-in for Google Mobile Ads native ads (not available here): an empty native ad (no assets) and a plain view to hold it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd {
    val icon: Image? = null
    val headline: String? = null
    val advertiser: String? = null
    val starRating: Double? = null

    class Image(val drawable: Drawable?)
}

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var advertiserView: View? = null
    var starRatingView: View? = null

    fun setNativeAd(nativeAd: NativeAd) {}
}

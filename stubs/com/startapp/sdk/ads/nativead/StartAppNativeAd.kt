// Stand-in for StartApp native ads (not available here): a load succeeds at once and yields no native ad details.
package com.startapp.sdk.ads.nativead

import android.content.Context
import android.graphics.Bitmap
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class NativeAdPreferences {
    var adsNumber = 1
    var isAutoBitmapDownload = false
    var primaryImageSize = 2
}

interface NativeAdDetails {
    val imageBitmap: Bitmap?
    val title: String?
    val description: String?
    val packageName: String
}

class StartAppNativeAd(context: Context) : Ad() {
    val nativeAds = ArrayList<NativeAdDetails>()

    fun loadAd(preferences: NativeAdPreferences, listener: AdEventListener) {
        listener.onReceiveAd(this)
    }
}

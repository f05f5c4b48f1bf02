// Stand-in for the StartApp SDK (not available here): the load and display listeners the app implements.
package com.startapp.sdk.adsbase.adlisteners

import com.startapp.sdk.adsbase.Ad

interface AdEventListener {
    fun onReceiveAd(ad: Ad)
    fun onFailedToReceiveAd(ad: Ad?)
}

interface AdDisplayListener {
    fun adHidden(ad: Ad?)
    fun adDisplayed(ad: Ad?)
    fun adClicked(ad: Ad?)
    fun adNotDisplayed(ad: Ad?)
}

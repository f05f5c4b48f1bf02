package com.privero.ccn_vpn.utils.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows a Google app-open ad for MultiAdsValue.appOpenId(): the ready one, or one loaded for the
 * request. The listener hears when the ad is over or none could be had.
 */
class AppOpenAdManager {

    companion object {
        private const val TAG = "AppOpenAdManager"
    }

    private var appOpenAd: AppOpenAd? = null
    var isShowingAd = false

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        if (isShowingAd) return
        val ad = appOpenAd ?: return AppOpenAd.load(activity, MultiAdsValue.appOpenId(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    showAdIfAvailable(activity, listener)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    listener.onShowAdComplete()
                }
            })
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finish(listener)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                finish(listener)
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    // The shown ad is used up: forget it and report completion.
    private fun finish(listener: OnShowAdCompleteListener) {
        appOpenAd = null
        isShowingAd = false
        listener.onShowAdComplete()
    }
}

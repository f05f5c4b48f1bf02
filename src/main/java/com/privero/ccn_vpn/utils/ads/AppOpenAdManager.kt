package com.privero.ccn_vpn.utils.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one Google app-open ad for MultiAdsValue.appOpenId(). A request with no ad ready completes
 * at once and starts loading one for the next request.
 */
class AppOpenAdManager {

    companion object {
        private const val TAG = "AppOpenAdManager"
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    private fun loadAd(context: Context) {
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(context, MultiAdsValue.appOpenId(), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    isLoadingAd = false
                }
            })
    }

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            listener.onShowAdComplete()
            loadAd(activity)
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finish(activity, listener)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                finish(activity, listener)
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    // The shown ad is used up: forget it, report completion and load the next one.
    private fun finish(activity: Activity, listener: OnShowAdCompleteListener) {
        appOpenAd = null
        isShowingAd = false
        listener.onShowAdComplete()
        loadAd(activity)
    }
}

package com.privero.ccn_vpn.utils.ads

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.databinding.AdsCustomInterBinding
import com.privero.ccn_vpn.utils.Helper
import com.facebook.ads.Ad
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.RewardedVideoAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class Ads(private val activity: Activity) {

    companion object {
        private const val TAG = "MultiAdsClass"
    }

    private var googleBannerAd: AdView? = null
    private var googleInterstitialAd: InterstitialAd? = null
    private var googleRewardAd: RewardedAd? = null
    /**
     * These close callbacks are set by the public show methods and read by SDK listeners when an
     * ad closes. Only the most recent caller is kept.
     */
    private var onFacebookAdClosed: (() -> Unit)? = null
    private var onFacebookInterAdClosed: (() -> Unit)? = null
    private var facebookInterstitialAd: com.facebook.ads.InterstitialAd? = null
    private var facebookRewardAd: com.facebook.ads.RewardedVideoAd? = null
    private var facebookBannerAds: com.facebook.ads.AdView? = null
    private var startAppAd: StartAppAd? = null
    private var appLovinInter: MaxInterstitialAd? = null
    private var appLovinReward: MaxRewardedAd? = null
    private var onAppLovinRewardClosed: (() -> Unit)? = null
    private var onAppLovinInterClosed: (() -> Unit)? = null
    private var unityId: String = "YOUR_UNITY_GAME_ID"
    private val facebookTestHash: String = "cfe88b25-6b21-44fb-a304-7d92d12d9918"
    private var TEST_MODE: Boolean = false

    /**
     * TEST_MODE and unityId are read once here. A later change in MultiAdsValue does not reach an
     * existing instance.
     */
    init {
        MultiAdsValue.init(activity)

        TEST_MODE = MultiAdsValue.isTestMode()
        // Outside test mode the Unity game id comes from publisherId(). In test mode the
        // placeholder stays.
        unityId = if (!TEST_MODE) {
            MultiAdsValue.publisherId()
        } else "YOUR_UNITY_GAME_ID"

        // Test device ids go into the global MobileAds configuration, so they affect every Google
        // request in the process, not just this instance.
        if (TEST_MODE) {
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("7E14BF4B40BF6EAFE2E526C22FF1F5E3"))
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }


    }

    /**
     * The banner is added to the container before loading. A failed load calls hideAds so the
     * caller can collapse the ad area.
     */
    private fun googleBannerAdInit(addContainerView: LinearLayout, hideAds: () -> Unit) {
        MobileAds.initialize(activity) {}
        googleBannerAd = AdView(activity)
        googleBannerAd?.setAdSize(AdSize.BANNER)
        googleBannerAd!!.setAdUnitId(
            if (TEST_MODE) {
                "ca-app-pub-3940256099942544/6300978111"
            } else MultiAdsValue.bannerId()
        )
        addContainerView.addView(googleBannerAd!!)
        googleBannerAd!!.loadAd(AdRequest.Builder().build())

        googleBannerAd!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                hideAds()

            }
        }

        // Loads the Google interstitial and rewarded ad alongside the banner, so
        // showInterstitialAds and showRewardAd can find them later.
        googleInterstitialInit()
        googleRewardAdInit()
    }


    /**
     * Any exception while starting the load is logged, and googleInterstitialAd keeps whatever
     * value it had.
     */
    internal fun googleInterstitialInit() {

        try {
            MobileAds.initialize(activity) {}

            val adRequest = AdRequest.Builder().build()
            val adId = if (TEST_MODE) "ca-app-pub-3940256099942544/8691691433" else MultiAdsValue.interstitialId()

            Log.d(TAG, "googleInterstitialInit: $adId")

            InterstitialAd.load(activity, adId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "google interstitial ads error ${adError.message}")
                    googleInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    googleInterstitialAd = interstitialAd
                    Log.d(TAG, "Ad was loaded. Pore $googleInterstitialAd")
                }
            })


        } catch (e: Exception) {
            Log.d(TAG, "googleInterstitialInit: ${e.message}")

        }

    }

    private fun googleInterShow(onSuccess: (Boolean) -> Unit) {

        Log.d(TAG, "googleInterShow: $googleInterstitialAd")

        // Within this class the Google interstitial is loaded only by googleInterstitialInit,
        // which runs from the banner setup and again when a shown ad starts. With nothing loaded,
        // the caller gets false at once.
        if (googleInterstitialAd != null) {
            googleInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad was dismissed.")
                        // true is reported only after the user dismisses the ad. Both a failed
                        // show and a missing ad report false.
                        onSuccess(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(TAG, "Ad failed to show. ${adError.message}")

                        onSuccess(false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showed fullscreen content.")
                        // The next interstitial starts loading as soon as this one is on screen.
                        // googleInterstitialAd keeps pointing at the shown ad until the new load
                        // succeeds, or becomes null if that load fails.
                        googleInterstitialInit()
                    }
                }

            googleInterstitialAd!!.show(activity)
        } else {
            onSuccess(false)
        }
    }


    /**
     * The Google rewarded ad is preloaded with the banner. When none is loaded, this call just
     * starts a load and does not call onSuccess.
     */
    private fun googleRewardAdShow(onSuccess: () -> Unit) {

        if (googleRewardAd != null) {
            // The content callback is attached before show so dismissal and failure are caught for
            // this showing.
            googleRewardAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(TAG, "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // The field is cleared before reloading so a repeat call cannot show an ad
                        // that has already been used.
                        googleRewardAd = null
                        // Called when ad is dismissed.
                        Log.d(TAG, "Ad dismissed fullscreen content.")
                        // onSuccess fires on dismissal. The reward callback passed to show is
                        // empty, so whether a reward was earned is not checked here.
                        onSuccess()
                        googleRewardAdInit()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        googleRewardAd = null
                        Log.e(TAG, "Ad failed to show fullscreen content.")
                        googleRewardAdInit()
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d(TAG, "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
        }

        if (googleRewardAd != null) {
            googleRewardAd!!.show(activity) {
            }
        } else {
            googleRewardAdInit()
        }
    }

    private fun googleRewardAdInit() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity,
            if (TEST_MODE) "ca-app-pub-3940256099942544/5224354917" else MultiAdsValue.rewardedId(),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    googleRewardAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    googleRewardAd = ad
                }
            })

    }

    /**
     * hideAds runs on any banner error so the empty container can be hidden.
     */
    private fun facebookBannerAdInit(addContainerView: LinearLayout, hideAds: () -> Unit) {
        // generate an add view for facebook


        AudienceNetworkAds.initialize(activity)
        if (TEST_MODE) {
            AdSettings.addTestDevice(facebookTestHash)
        }

        val id = if (TEST_MODE) {
            "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"
        } else MultiAdsValue.bannerId()
        Log.d(TAG, "facebookBannerAdInit: $id")

        facebookBannerAds = com.facebook.ads.AdView(
            activity,
            id,
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        addContainerView.addView(facebookBannerAds)

        val facebookAdListener = object : com.facebook.ads.AdListener {
            override fun onError(ad: Ad?, error: com.facebook.ads.AdError?) {
                hideAds()
            }

            override fun onAdLoaded(ad: Ad?) {

            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {

            }

        }
        facebookBannerAds!!.loadAd(
            facebookBannerAds!!.buildLoadAdConfig()
                .withAdListener(facebookAdListener)
                .build()
        )

        // The Facebook interstitial is loaded as part of banner setup, not when it is shown.
        facebookInterstitialAd()
    }

    // facebook interstitial ad
    private fun facebookInterstitialAd() {

        AudienceNetworkAds.initialize(activity)
        if (TEST_MODE) {
            AdSettings.addTestDevice(facebookTestHash)
        }

        val id = if (TEST_MODE) {
            "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"
        } else MultiAdsValue.interstitialId()

        // generate a facebook interstitial ad

        facebookInterstitialAd = com.facebook.ads.InterstitialAd(
            activity,
            id
        )


        val facebookInterAdListener = object : InterstitialAdListener {
            override fun onError(ad: Ad?, error: com.facebook.ads.AdError?) {
                Log.d(TAG, "onError: ${error?.errorMessage}")
            }

            override fun onAdLoaded(ad: Ad?) {
                Log.d(TAG, "onAdLoaded: ")
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {
            }

            override fun onInterstitialDisplayed(ad: Ad?) {

            }

            override fun onInterstitialDismissed(ad: Ad?) {
                onFacebookInterAdClosed?.invoke()
                facebookInterstitialAd?.loadAd()
            }

        }
        // load facebook interstitial ad
        if (facebookInterstitialAd != null) {
            val loadAdConfig = facebookInterstitialAd!!.buildLoadAdConfig()
                ?.withAdListener(facebookInterAdListener)?.build()
            facebookInterstitialAd!!.loadAd(loadAdConfig)
        }

    }

    private fun facebookInterstitialAdShow() {
        if (facebookInterstitialAd != null) {
            Log.d(TAG, "facebookInterstitialAdShow: Request For Ads")
            // Shows only a loaded ad. Otherwise it asks for another load and shows nothing in this
            // call.
            if (facebookInterstitialAd!!.isAdLoaded) {
                Log.d(TAG, "facebookInterstitialAdShow: Ad Showed")
                facebookInterstitialAd!!.show()
            } else {
                facebookInterstitialAd!!.loadAd()
            }
        }
    }

    /**
     * The rewarded ad is preloaded from allBannerAds. Closing is forwarded to onFacebookAdClosed
     * without checking whether the video completed.
     */
    private fun facebookRewardAdsInit() {
        val id = if (TEST_MODE) {
            "YOUR_PLACEMENT_ID"
        } else MultiAdsValue.rewardedId()

        facebookRewardAd = com.facebook.ads.RewardedVideoAd(
            activity,
            id
        )

        val rewardLoadListener = object : RewardedVideoAdListener {

            override fun onError(ad: Ad?, error: com.facebook.ads.AdError?) {

                Log.d(TAG, "onError: facebook reward ${error?.errorMessage}")
            }

            override fun onAdLoaded(ad: Ad?) {

            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {

            }

            override fun onRewardedVideoCompleted() {
            }

            override fun onRewardedVideoClosed() {
                onFacebookAdClosed?.invoke()
                facebookRewardAdsInit()
            }

        }
        if (facebookRewardAd != null) {
            // Load a new advertisement
            facebookRewardAd!!.loadAd(
                facebookRewardAd!!.buildLoadAdConfig()
                    .withAdListener(rewardLoadListener)
                    .build()
            )
        }
    }

    private fun facebookRewardShow() {
        // If the ad is not loaded, only a log line is written and no close callback will follow.
        if (facebookRewardAd != null && facebookRewardAd!!.isAdLoaded) {
            facebookRewardAd!!.show()
        } else {
            Log.d(TAG, "facebookRewardShow: not loaded")
        }
    }


    private fun startAppInit() {
        val id = if (TEST_MODE) {
            "thisIsTestMod"
        } else MultiAdsValue.publisherId()

        // The StartApp SDK must be initialised before the StartAppAd below is created and loaded.
        StartAppSDK.init(activity, id, true)
        startAppAd = StartAppAd(activity)
        startAppAd!!.loadAd()
    }


    /**
     * A new StartAppAd is created per call. It is shown as soon as it arrives, so there is no
     * preloading for rewarded video.
     */
    private fun startAppRewardAd(onSuccess: () -> Unit) {

        val rewardedVideo = StartAppAd(activity)
        val listener = object : AdEventListener {
            override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad) {
                rewardedVideo.showAd()
            }

            override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                Log.d(TAG, "onFailedToReceiveAd: ${ad?.errorMessage}")
            }
        }

        // onSuccess is tied to the video listener rather than to the ad being displayed or closed.
        rewardedVideo.setVideoListener {
            onSuccess()
        }

        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, listener)
    }

    /**
     * The two loads in the completion callback run only once the SDK is ready. allBannerAds also
     * requests them right after calling this, and those earlier requests may arrive before
     * initialisation finishes.
     */
    private fun unityInit() {
        UnityAds.initialize(
            activity,
            unityId,
            TEST_MODE,
            object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() {
                    Log.d(TAG, "onInitializationComplete: ")
                    unityLoadAds()
                    unityLoadRewardAds()
                }

                override fun onInitializationFailed(
                    error: UnityAds.UnityAdsInitializationError?,
                    message: String?
                ) {
                    Log.d(TAG, "onInitializationFailed: $error")
                }
            })

    }


    internal fun unityLoadAds() {
        val id = if (TEST_MODE) {
            "Interstitial_Android"
        } else MultiAdsValue.interstitialId()
        val listener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                Log.d(TAG, "onUnityAdsAdLoaded: $placementId")
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String?,
                error: UnityAds.UnityAdsLoadError?,
                message: String?
            ) {
                Log.d(TAG, "onUnityAdsFailedToLoad: $placementId $error $message")
            }

        }
        // The load result is only logged. A later show uses the same placement id.
        UnityAds.load(id, listener)

    }

    /**
     * hideAds runs when the banner fails to load. The view is added to the container right after
     * load is requested.
     */
    private fun unityBanner(adsContainer: LinearLayout, hideAds: () -> Unit) {
        val id = if (TEST_MODE) {
            "Banner_Android"
        } else MultiAdsValue.bannerId()
        val bottomBanner = BannerView(activity, id, UnityBannerSize(320, 50))

        val listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                Log.v(TAG, "onBannerLoaded: ${bannerAdView.placementId}")
            }

            override fun onBannerFailedToLoad(
                bannerAdView: BannerView,
                errorInfo: BannerErrorInfo
            ) {
                hideAds()
                Log.e(
                    TAG,
                    "Unity Ads failed to load banner for ${bannerAdView.placementId} with error: [${errorInfo.errorCode}] ${errorInfo.errorMessage}"
                )
            }

            override fun onBannerClick(bannerAdView: BannerView) {
                Log.v(TAG, "onBannerClick: ${bannerAdView.placementId}")

            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) {
                Log.v(TAG, "onBannerLeftApplication: ${bannerAdView.placementId}")
            }
        }
        bottomBanner.listener = listener
        bottomBanner.load()
        adsContainer.addView(bottomBanner)
    }

    private fun unityShowInterstitialAds(onSuccess: () -> Unit) {
        val id = if (TEST_MODE) {
            "Interstitial_Android"
        } else MultiAdsValue.interstitialId()

        val listener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String,
                error: UnityAds.UnityAdsShowError,
                message: String
            ) {
                Log.e(TAG, "onUnityAdsShowFailure: $error - $message")
            }

            override fun onUnityAdsShowStart(placementId: String) {
                Log.v(TAG, "onUnityAdsShowStart: $placementId")
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Log.v(TAG, "onUnityAdsShowClick: $placementId")
            }

            override fun onUnityAdsShowComplete(
                placementId: String,
                state: UnityAds.UnityAdsShowCompletionState
            ) {
                // onSuccess runs for every completion state, skipped included, and then the next
                // interstitial is preloaded.
                onSuccess()
                Log.v(TAG, "onUnityAdsShowComplete: $placementId")
                unityLoadAds()
            }
        }

        UnityAds.show(activity, id, UnityAdsShowOptions(), listener)
    }

    private fun unityLoadRewardAds() {

        val id = if (TEST_MODE) {
            "Rewarded_Android"
        } else MultiAdsValue.rewardedId()

        val listener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                Log.d(TAG, "onUnityAdsAdLoaded: $placementId")
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String?,
                error: UnityAds.UnityAdsLoadError?,
                message: String?
            ) {
                Log.d(
                    TAG,
                    "onUnityAdsFailedToLoad: $placementId $error $message"
                )
            }
        }
        UnityAds.load(id, listener)

    }

    private fun unityShowRewardAds(onSuccess: () -> Unit) {

        val id = if (TEST_MODE) {
            "Rewarded_Android"
        } else MultiAdsValue.rewardedId()

        val listener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String,
                error: UnityAds.UnityAdsShowError,
                message: String
            ) {
                Log.e(TAG, "onUnityAdsShowFailure: $error - $message")
                // A failed show triggers a fresh load so a later call has something to show.
                unityLoadRewardAds()
            }

            override fun onUnityAdsShowStart(placementId: String) {

                Log.v(TAG, "onUnityAdsShowStart: $placementId")
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Log.v(TAG, "onUnityAdsShowClick: $placementId")
            }

            override fun onUnityAdsShowComplete(
                placementId: String,
                state: UnityAds.UnityAdsShowCompletionState
            ) {
                // Only a fully watched video counts. A skipped one grants nothing, but the next
                // rewarded ad is still loaded.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onSuccess()
                } else {
                    Log.d(TAG, "onUnityAdsShowComplete: ads skip")
                }

                Log.v(TAG, "onUnityAdsShowComplete: $placementId")
                unityLoadRewardAds()

            }

        }
        UnityAds.show(activity, id, UnityAdsShowOptions(), listener)

    }


    // region app lovin max adds

    private fun applovinMaxInitWithBanner(addContainer: LinearLayout, hideAds: () -> Unit) {
        // initialize the app lovin ads

        Log.d(TAG, "applovinMaxInitWithBanner: ekhane")

        // The mediation provider must be set before initializeSdk. The banner is built inside the
        // init callback, so it exists only after the SDK reports ready.
        AppLovinSdk.getInstance(activity).mediationProvider = "max"
        AppLovinSdk.getInstance(activity).initializeSdk {

            val bannerAdsId = if (TEST_MODE) {
                "BANNER"
            } else MultiAdsValue.bannerId()

            // The banner is built on the application context rather than the activity.
            val adView = MaxAdView(bannerAdsId, activity.applicationContext)
            val listener = object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    Log.d(TAG, "onAdLoaded: ")
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    Log.d(TAG, "onAdDisplayed: $ad")
                }

                override fun onAdHidden(ad: MaxAd?) {
                    Log.d(TAG, "onAdHidden: $ad")
                }

                override fun onAdClicked(ad: MaxAd?) {
                    Log.d(TAG, "onAdClicked: $ad")
                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    Log.d(TAG, "onAdLoadFailed: $adUnitId $error")
                    hideAds()

                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    Log.d(TAG, "onAdDisplayFailed: $ad $error")
                }

                override fun onAdExpanded(ad: MaxAd?) {
                    Log.d(TAG, "onAdExpanded: $ad")

                }

                override fun onAdCollapsed(ad: MaxAd?) {
                    Log.d(TAG, "onAdCollapsed: $ad")
                }

            }
            adView.setListener(listener)
            // The 60 passed here is in pixels, not dp, so the banner's height differs between
            // screen densities.
            adView.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    60
                )
            addContainer.addView(adView)
            adView.loadAd()
        }


    }

    private fun applovinInitInterstitial() {
        val interstitialAdId = if (TEST_MODE) {
            "sdf"
        } else MultiAdsValue.interstitialId()
        appLovinInter = MaxInterstitialAd(interstitialAdId, activity)
        appLovinInter!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                Log.d(TAG, "onAdLoaded: ")
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                Log.d(TAG, "onAdDisplayed: ")
            }

            override fun onAdHidden(ad: MaxAd?) {
                Log.d(TAG, "onAdHidden: ")
                onAppLovinInterClosed?.invoke()
                // A fresh interstitial is requested after each one is hidden so applovinInterShow
                // finds a ready ad next time. Failed loads and failed displays also ask for
                // another load straight away.
                if (appLovinInter != null) {
                    appLovinInter!!.loadAd()
                }
            }

            override fun onAdClicked(ad: MaxAd?) {
                Log.d(TAG, "onAdClicked: ")
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                Log.d(TAG, "onAdLoadFailed: $adUnitId ${error?.message}")
                if (appLovinInter != null) {
                    appLovinInter!!.loadAd()
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                Log.d(TAG, "onAdDisplayFailed: ${error?.message}")
                if (appLovinInter != null) {
                    appLovinInter!!.loadAd()
                }
            }

        })

        appLovinInter!!.loadAd()

    }

    private fun applovinInterShow() {
        // Nothing is shown unless the ad is ready. The caller's close callback is then never
        // invoked.
        if (appLovinInter != null && appLovinInter!!.isReady) {
            appLovinInter!!.showAd()
        } else Log.d(TAG, "applovinInterShow: Add Not loaded")
    }


    private fun appLovinRewardLoad() {

        val rewardId = if (TEST_MODE) {
            "sdf"
        } else MultiAdsValue.rewardedId()
        // getInstance returns the shared rewarded ad for this unit id, and setListener replaces
        // any listener attached earlier.
        appLovinReward = MaxRewardedAd.getInstance(rewardId, activity)
        appLovinReward!!.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {

            }

            override fun onAdDisplayed(ad: MaxAd?) {

            }

            override fun onAdHidden(ad: MaxAd?) {
                onAppLovinRewardClosed?.invoke()
                // The next rewarded ad is requested after each one closes. Load and display
                // failures retry the same way.
                appLovinReward?.loadAd()

            }

            override fun onAdClicked(ad: MaxAd?) {

            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                appLovinReward?.loadAd() // Retry loading
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                appLovinReward?.loadAd() // Retry loading
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {

            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {

            }

            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                appLovinReward?.loadAd()
            }
        })

        appLovinReward!!.loadAd()

    }

    private fun appLovinRewardShow() {
        // Shows only a ready ad. Otherwise the call is only logged.
        if (appLovinReward != null && appLovinReward!!.isReady) {
            appLovinReward!!.showAd()
        } else Log.d(TAG, "appLovinRewardShow: Add Not loaded")
    }

    // end region


    //region custom adds
    private fun customBannerAds(imageView: ImageView) {

        // In test mode a fixed image and link replace the configured ones.
        val dummyBannerImage =
            "https://img.lovepik.com/free_png/32/48/33/41458PIC8QFcdbCTfbt17_PIC2018.png_860.png"
        val dummyLink = "https://google.com"

        val imageUrl = if (TEST_MODE) dummyBannerImage else MultiAdsValue.bannerImage()
        val link = if (TEST_MODE) dummyLink else MultiAdsValue.bannerLink()
        // The image view is shown before the image arrives, so it is visible while Coil loads it.
        imageView.visibility = View.VISIBLE
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        imageView.setOnClickListener {
            openWebsite(link)
        }
    }

    /**
     * A null url is parsed as an empty string. Any failure, such as no app able to handle the
     * intent, is logged and swallowed.
     */
    private fun openWebsite(url: String?) {
        try {
            val uri: Uri = Uri.parse(url ?: "")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.d(TAG, "open url failed: ${e.message}")
        }


    }

    /**
     * onSuccess is bound to the dialog's dismiss listener. The close button, back press or any
     * other dismissal all count as completion.
     */
    private fun showCustomInterstitialAds(image: String, link: String, onSuccess: () -> Unit) {

        val binding = AdsCustomInterBinding.inflate(LayoutInflater.from(activity.applicationContext))
        val dialog = Dialog(activity)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(binding.root)

        // Get the image view from the layout
        val imageView = binding.image

        // Load the image into the image view using Coil
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(image)
            .target(imageView)
            .placeholder(R.drawable.place_holder_image)
            .build()
        imageLoader.enqueue(request)

        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // Tapping the title opens the link but leaves the dialog open.
        binding.title.setOnClickListener {
            openWebsite(link)
        }

        dialog.setOnDismissListener {
            onSuccess()
        }

        // Show the dialog
        dialog.show()
    }


    //end region


    private fun showGoogleOpenAds() {
        // Runs only for the "google" type with a non-empty app-open id.
        if (MultiAdsValue.adType() == "google" && MultiAdsValue.appOpenId().isNotEmpty()) {
            Log.d(TAG, "onCreate: ${MultiAdsValue.appOpenId()}")
            try {
                // Explicitly cast the application instance to your custom Application class
                val myApplication = activity.application as AppOpenManager
                myApplication.showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        Log.e(TAG, "onAdShowedFullScreenContent.")
                    }
                })

            } catch (e: Exception) {
                Log.i(TAG, e.message.toString())
            }
        }
    }

    private fun showCustomOpenAds() {
        // Shown only for "customAd" when an app-open image is configured.
        if (MultiAdsValue.adType() == "customAd" && MultiAdsValue.appOpenImage().isNotEmpty()) {

            val dummyBannerImage = "https://miro.medium.com/v2/resize:fit:1400/0*e6gS4gkSn-Nqz6Fc"
            val dummyLink = "https://google.com"

            val image = if (TEST_MODE) dummyBannerImage else MultiAdsValue.appOpenImage()
            val link = if (TEST_MODE) dummyLink else MultiAdsValue.appOpenLink()

            showCustomInterstitialAds(image, link) {

            }
        }


    }


    /**
     * Both helpers are called, but each checks its own adType, so at most one of them shows an ad.
     */
    fun showOpenAds() {
        if (Helper.isPremiumUser()) return
        showGoogleOpenAds()
        showCustomOpenAds()
    }

    /**
     * onSuccess(true) is reported straight away for premium users and for "none", so callers can
     * always continue. Exceptions thrown while showing are logged and swallowed.
     */
    fun showInterstitialAds(onSuccess: (Boolean) -> Unit) {

        if (Helper.isPremiumUser()) {
            onSuccess(true)
            return
        }

        // adType() may be null, as the safe call in allBannerAds shows. The == comparison is
        // null-safe.
        if (MultiAdsValue.adType() == "none") {
            onSuccess(true)
            return
        }

        try {
            when (MultiAdsValue.adType()) {
                "google" -> {
                    googleInterShow(onSuccess)
                }

                "facebook" -> {
                    facebookInterstitialAdShow()
                    // The interstitial listener reads onFacebookInterAdClosed only when the ad is
                    // dismissed, so assigning it after the show call still reaches this caller.
                    // Each call replaces the callback stored by the previous one.
                    onFacebookInterAdClosed = {
                        onSuccess(true)
                    }
                }

                "applovinMax" -> {
                    applovinInterShow()
                    onAppLovinInterClosed = {
                        onSuccess(true)
                    }

                }

                "unity" -> {
                    unityShowInterstitialAds {
                        onSuccess(true)

                    }
                }

                "startApp" -> {

                    // StartAppAd exists only after allBannerAds ran startAppInit. If it is null
                    // nothing is shown and onSuccess is not called.
                    if (startAppAd != null) {
                        startAppAd!!.showAd(object : AdDisplayListener {
                            override fun adHidden(ad: com.startapp.sdk.adsbase.Ad?) {
                                Log.d(TAG, "adHidden: ")
                                onSuccess(true)
                            }

                            override fun adDisplayed(ad: com.startapp.sdk.adsbase.Ad?) {

                            }

                            override fun adClicked(ad: com.startapp.sdk.adsbase.Ad?) {
                                Log.d(TAG, "adClicked: ")
                            }

                            override fun adNotDisplayed(ad: com.startapp.sdk.adsbase.Ad?) {
                                Log.d(TAG, "adNotDisplayed: ")
                            }

                        })
                    }

                }


                "customAd" -> {

                    val dummyBannerImage =
                        "https://miro.medium.com/v2/resize:fit:1400/0*e6gS4gkSn-Nqz6Fc"
                    val dummyLink = "https://google.com"

                    val image = if (TEST_MODE) dummyBannerImage else MultiAdsValue.interstitialImage()
                    val link = if (TEST_MODE) dummyLink else MultiAdsValue.interstitialLink()

                    showCustomInterstitialAds(image, link) {
                        onSuccess(true)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "showInterstitialAds: ${e.message}")
        }

    }


    /**
     * This method also preloads the interstitial and rewarded ads for google, facebook, applovinMax,
     * unity and startApp. The show methods only find a ready ad if this ran
     * first. A null adType does nothing, not even hideAds. Unlisted types, "none" included, fall
     * to hideAds.
     */
    fun allBannerAds(
        addContainer: LinearLayout,
        customAdBanner: ImageView,
        startAppBanner: Banner,
        hideAds: () -> Unit
    ) {

        // Premium users never get any ad SDK initialised. The caller is only told to hide the ad
        // area.
        if (Helper.isPremiumUser()) {
            hideAds()
            return
        }

        Log.d(TAG, "allBannerAds: ${MultiAdsValue.adType()}")
        MultiAdsValue.adType()?.let {
            when (it) {

                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    googleBannerAdInit(addContainer, hideAds)
                }

                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    facebookBannerAdInit(addContainer, hideAds)
                    // The Facebook rewarded ad is preloaded here. The interstitial is loaded
                    // inside facebookBannerAdInit.
                    facebookRewardAdsInit()
                }

                "applovinMax" -> {
                    applovinMaxInitWithBanner(addContainer, hideAds)
                    applovinInitInterstitial()
                    appLovinRewardLoad()

                }

                "unity" -> {

                    Log.d(TAG, "handleAdSystem: Unity: ")
                    unityInit()
                    unityBanner(addContainer, hideAds)
                    unityLoadRewardAds()
                    unityLoadAds()
                }

                "startApp" -> {
                    // The StartApp banner is the caller's own view and is only made visible here.
                    // Its SDK is initialised just after.
                    startAppBanner.visibility = View.VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                    startAppInit()
                }

                "customAd" -> {
                    Log.d(TAG, "handleAdSystem: Ads Custom")
                    customBannerAds(customAdBanner)
                }
                else -> {
                    hideAds()
                }
            }
        }
    }

    fun showRewardAd(onSuccess: () -> Unit) {

        if (Helper.isPremiumUser()) {
            onSuccess()
            return
        }

        if (MultiAdsValue.adType() == "none") {
            onSuccess()
            return
        }

        when (MultiAdsValue.adType()) {
            "google" -> {
                googleRewardAdShow(onSuccess)
            }

            "facebook" -> {
                facebookRewardShow()
                // Same pattern as the interstitial: the rewarded listener reads this field when
                // the video closes, so setting it after the show request still works. The latest
                // caller replaces any earlier one.
                onFacebookAdClosed = {
                    onSuccess()
                }
            }

            "applovinMax" -> {
                // A ready rewarded ad is shown; closing it calls onSuccess.
                appLovinRewardShow()
                onAppLovinRewardClosed = {
                    onSuccess()
                }

            }

            "unity" -> {

                unityShowRewardAds(onSuccess)
            }


            "startApp" -> {
                startAppRewardAd(onSuccess)
            }

            "customAd" -> {
                val dummyBannerImage =
                    "https://miro.medium.com/v2/resize:fit:1400/0*e6gS4gkSn-Nqz6Fc"
                val dummyLink = "https://google.com"

                val image = if (TEST_MODE) dummyBannerImage else MultiAdsValue.interstitialImage()
                val link = if (TEST_MODE) dummyLink else MultiAdsValue.interstitialLink()

                showCustomInterstitialAds(image, link) {

                    onSuccess()
                }

            }
        }
    }


    /**
     * Only the Google banner is paused. The other SDKs' views are left as they are.
     */
    fun onPauseAd() {

        googleBannerAd?.pause()
    }

    fun onResumeAd() {

        googleBannerAd?.resume()

    }

    /**
     * Releases the Google banner and the Facebook interstitial and banner views. Objects from the
     * other SDKs are not released here.
     */
    fun onDestroyAd() {

        googleBannerAd?.destroy()

        facebookInterstitialAd?.destroy()
        facebookBannerAds?.destroy()


    }

    /**
     * Forwards the back press to StartApp. It does nothing when StartApp was never initialised.
     */
    fun onBackPressed() {

        startAppAd?.onBackPressed()

    }

}

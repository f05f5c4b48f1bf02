// Stand-in for AppLovin MAX (not available here): the ad, error, reward and listener types the app implements or receives.
package com.applovin.mediation

interface MaxAd

interface MaxReward

interface MaxError {
    val message: String?
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd?)
    fun onAdDisplayed(ad: MaxAd?)
    fun onAdHidden(ad: MaxAd?)
    fun onAdClicked(ad: MaxAd?)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd?)
    fun onAdCollapsed(ad: MaxAd?)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onRewardedVideoStarted(ad: MaxAd?)
    fun onRewardedVideoCompleted(ad: MaxAd?)
    fun onUserRewarded(ad: MaxAd?, reward: MaxReward?)
}

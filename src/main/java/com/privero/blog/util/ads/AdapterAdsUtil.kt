/*
 * Lays out a feed in which ad rows are mixed in among list items. The constructor reads the number
 * of items per ad and the ad network from MultiAdsValue into companion fields. The row count, the
 * row type and the mapping from row to item all come from those two values. Because the fields
 * live in the companion, the most recently constructed instance sets them for every instance.
 */
package com.privero.blog.util.ads

import android.app.Activity
import com.privero.ccn_vpn.utils.ads.MultiAdsValue

class AdapterAdsUtil(activity: Activity) {

    init {
        MultiAdsValue.init(activity)

        // Adding one turns the value into the length of the repeating pattern: with 3 items per ad
        // the count is 4, so every fourth row is an ad.
        ITEM_FEED_COUNT = MultiAdsValue.nativePerItem() + 1

        ADS_TYPE = MultiAdsValue.adType() ?: ADS_OFF

    }


    /**
     * Maps a row to its list index by subtracting the ad rows above it: with a count of 4, row 5
     * has one ad above it and shows item 4.
     */
    fun listPositionWithAds(position: Int): Int {
        return position - position / ITEM_FEED_COUNT
    }

    fun getItemFeedCount(): Int {
        return ITEM_FEED_COUNT
    }

    fun getAdsType(): String {
        return ADS_TYPE
    }

    fun getItemCount(listIsNotEmpty: Boolean, listSize: Int): Int {
        var size = listSize
        if (ADS_TYPE != ADS_OFF && listIsNotEmpty && ITEM_FEED_COUNT > 1) {
            // One ad follows every ITEM_FEED_COUNT - 1 items that more items follow. With 9 items
            // and a count of 4, this gives 9 + 2 = 11 rows, with ads at 3 and 7.
            size += (listSize - 1) / (ITEM_FEED_COUNT - 1)
        }

        return size
    }

    fun getItemViewType(position: Int): Int {
        // The guard also keeps the modulo below from dividing by zero while the count is still 0.
        return if (ADS_TYPE != ADS_OFF && ITEM_FEED_COUNT > 1) {
            if ((position + 1) % ITEM_FEED_COUNT == 0) {
                AD_VIEW
            } else {
                ITEM_VIEW
            }
        } else {
            ITEM_VIEW
        }
    }


    companion object {
        private var ITEM_FEED_COUNT = 0 // 1 ad after 3 item = value (3+1)

        const val ADS_OFF = "none"
        const val ADS_GOOGLE = "google"
        const val ADS_STARTAPP = "startapp"
        const val ADS_FACEBOOK = "facebook"
        const val ADS_UNITY = "unity"
        const val ADS_MAX = "applovin_max"
        const val ADS_CUSTOM = "custom"

        private var ADS_TYPE = ADS_OFF

        const val ITEM_VIEW = 0
        const val AD_VIEW = 1
    }

}

/*
 * Holds the subscription records Gson reads from the nested "data" array.
 */
package com.privero.ccn_vpn.data.model.mySubscription

import com.google.gson.annotations.SerializedName

data class Data(

    @field:SerializedName("data")
    val `data`: List<MySubscriptionData>?
)

package com.privero.ccn_vpn.utils

object Const {
    /** Google Play subscription product ids. */
    val SUBSCRIPTION_LIST: ArrayList<String> = arrayListOf("ccn_vpn_monthly", "ccn_vpn_yearly")
}

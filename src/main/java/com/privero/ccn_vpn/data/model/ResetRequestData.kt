/*
 * Reads the "need_otp_verify" flag; it stays null when the key is absent.
 */
package com.privero.ccn_vpn.data.model

import com.google.gson.annotations.SerializedName

data class ResetRequestData(
    @SerializedName("need_otp_verify")
    val need_otp_verify: Boolean?
)

/*
 * Parses one question and its answer; either is null when missing.
 */
package com.privero.ccn_vpn.data.model.faqs

import com.google.gson.annotations.SerializedName

data class FaqsData(
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?
)

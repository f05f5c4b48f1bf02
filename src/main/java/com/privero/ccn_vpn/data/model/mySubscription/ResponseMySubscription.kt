/*
 * Top-level response whose records sit two levels deep, at data.data, beside status and
 * statusCode.
 */
package com.privero.ccn_vpn.data.model.mySubscription

import com.google.gson.annotations.SerializedName

data class ResponseMySubscription(

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("status")
	val status: String?,

	@field:SerializedName("statusCode")
	val statusCode: Int?
)

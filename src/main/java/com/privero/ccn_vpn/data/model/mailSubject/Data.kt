/*
 * Unwraps the nested "data" array into MailSubjectData items, possibly null.
 */
package com.privero.ccn_vpn.data.model.mailSubject

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: List<MailSubjectData>?
)

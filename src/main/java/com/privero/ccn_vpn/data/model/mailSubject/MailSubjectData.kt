package com.privero.ccn_vpn.data.model.mailSubject

import com.google.gson.annotations.SerializedName

/**
 * Shown in an ArrayAdapter, which displays toString(), hence the name.
 */
data class MailSubjectData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
) {
    override fun toString(): String = name ?: ""
}

package com.privero.ccn_vpn.data.viewModel

import kotlin.jvm.internal.Ref

//Publish the public IP address, empty when unknown
fun ExploreViewModel.applyPublicIpAddress(publicIp: Ref.ObjectRef<String?>) {
    // A null element becomes an empty string, so observers never receive null.
    this.ipAddress.value = "${publicIp.element ?: ""}"
}

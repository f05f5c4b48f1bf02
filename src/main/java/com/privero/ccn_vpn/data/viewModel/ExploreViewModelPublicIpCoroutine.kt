package com.privero.ccn_vpn.data.viewModel

//Publish the public IP address, empty when unknown
fun ExploreViewModel.applyPublicIpAddress(publicIp: String?) {
    // A null address becomes an empty string, so observers never receive null.
    this.ipAddress.value = publicIp ?: ""
}

/*
 * Turns a server Configuration into a WireGuard Config and asks the fragment's backend to bring
 * its tunnel up with it. Allowed IPs and DNS entries are parsed into lists first, optional values
 * are applied next, and then the fragment's shared interface and peer builders receive address,
 * keys and endpoint before building.
 */
package com.privero.ccn_vpn.ui

import com.privero.ccn_vpn.data.model.connect.Configuration
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import java.net.InetAddress

// Builds the WireGuard config from the server configuration and brings the tunnel up.
internal fun connectWireguardBlock(
    config: Configuration,
    fragment: HomeFragment,
) {
    val listOfAllowIp = ArrayList<InetNetwork>()
    val listOfDns = ArrayList<InetAddress>()

    config.allowedIPs?.forEach { ip ->
        listOfAllowIp.add(InetNetwork.parse(ip.trim()))
    }

    config.dns?.forEach { ip ->
        listOfDns.add(InetAddress.getByName(ip.trim()))
    }

    // MTU, keepalive and pre-shared key are applied only when present. Otherwise the builders keep
    // their current values.
    if (config.mtu != null) {
        fragment.interfaceBuilder.parseMtu(config.mtu)
    }
    if (config.persistentKeepAlive != null) {
        fragment.peerBuilder.parsePersistentKeepalive(config.persistentKeepAlive)
    }
    if (config.preSharedKey != null) {
        fragment.peerBuilder.parsePreSharedKey(config.preSharedKey)
    }

    // Any parse or build failure throws here, before setState is reached.
    fragment.backend.setState(
        fragment.tunnel,
        Tunnel.State.UP,

        Config.Builder()
            .setInterface(
                fragment.interfaceBuilder
                    .addAddress(InetNetwork.parse(config.address ?: ""))
                    .addDnsServers(listOfDns)
                    .parsePrivateKey(config.privateKey ?: "")
                    .build()
            )
            .addPeer(
                fragment.peerBuilder
                    .addAllowedIps(listOfAllowIp)
                    .setEndpoint(InetEndpoint.parse(config.endPoints ?: ""))
                    .parsePublicKey(config.publicKey ?: "")
                    .build()
            )
            .build()
    )
}

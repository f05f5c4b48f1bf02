// Stand-in for the OpenVPN engine's process thread (not available here): stop ends the connection.
package de.blinkt.openvpn.core

object OpenVPNThread {
    @JvmStatic
    fun stop() = OpenVPNService.stop()
}

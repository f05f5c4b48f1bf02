// Stand-in for the OpenVPN engine's status log (not available here): the stand-in engine keeps no log.
package de.blinkt.openvpn.core

import java.io.File

object VpnStatus {
    @JvmStatic
    fun initLogCache(cacheDir: File) {
    }
}

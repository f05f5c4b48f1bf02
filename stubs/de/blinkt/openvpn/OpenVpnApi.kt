// Stand-in for the OpenVPN engine's start call (not available here): checks the inline config,
// then reports the states a connecting engine goes through.
package de.blinkt.openvpn

import android.content.Context
import android.os.RemoteException
import de.blinkt.openvpn.core.OpenVPNService

object OpenVpnApi {
    @JvmStatic
    fun startVpn(context: Context, inlineConfig: String?, name: String?, userName: String?, pw: String?) {
        if (inlineConfig == null || !Regex("^\\s*remote\\s+\\S", RegexOption.MULTILINE).containsMatchIn(inlineConfig)) {
            throw RemoteException("Config has no remote line")
        }
        OpenVPNService.start(context.applicationContext)
    }
}

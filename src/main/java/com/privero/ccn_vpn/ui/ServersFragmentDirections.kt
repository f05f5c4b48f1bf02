/*
 * Builds the navigation action from the servers screen to the all-servers screen, carrying three
 * flags and a title. The companion function is the only way to create one. The returned
 * NavDirections supplies the action id and packs the values into a Bundle under fixed keys, which
 * the destination must read by the same names.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

class ServersFragmentDirections private constructor() {
  companion object {
    fun actionServersFragmentToAllServersFragment(
      isStreaming: Boolean,
      isPaid: Boolean,
      isGaming: Boolean,
      title: String
    ): NavDirections = ActionServersFragmentToAllServersFragment(isStreaming, isPaid, isGaming,
        title)
  }

  private data class ActionServersFragmentToAllServersFragment(
    public val isStreaming: Boolean,
    public val isPaid: Boolean,
    public val isGaming: Boolean,
    public val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_serversFragment_to_allServersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isStreaming", this.isStreaming)
        result.putBoolean("isPaid", this.isPaid)
        result.putBoolean("isGaming", this.isGaming)
        result.putString("title", this.title)
        return result
      }
  }
}

/*
 * Supplies NavDirections for the three routes that leave the settings screen; the outer
 * constructor is private, so the companion factories are the only way to build them.
 */
package com.privero.ccn_vpn.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.ccn_vpn.R

public class SettingFragmentDirections private constructor() {
  /**
   * Only the details route needs its own class, because it alone carries arguments.
   */
  private data class ActionSettingFragmentToDetailsFragment(
    public val title: String,
    public val description: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingFragment_to_detailsFragment

    /**
     * A new Bundle is built on each read, keyed "title" and "description", and the details
     * destination must read it back under those same keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  public companion object {
    public fun actionSettingFragmentToFaqsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_faqsFragment)

    public fun actionSettingFragmentToDetailsFragment(title: String, description: String):
        NavDirections = ActionSettingFragmentToDetailsFragment(title, description)

    public fun actionSettingFragmentToContactUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_contactUsFragment)
  }
}

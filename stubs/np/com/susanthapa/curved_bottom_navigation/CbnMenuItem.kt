// Small replacement for the curved bottom navigation's menu item (not served).
package np.com.susanthapa.curved_bottom_navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

class CbnMenuItem(@DrawableRes val icon: Int, @DrawableRes val avdIcon: Int, @IdRes val destinationId: Int)

// Small replacement for the curved bottom navigation bar (not served): a row of icons; a tap
// navigates to the item's destination and the selected item follows the destination.
package np.com.susanthapa.curved_bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions

class CurvedBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var items: Array<CbnMenuItem> = emptyArray()
    private var onItemClick: ((CbnMenuItem) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setMenuItems(cbnMenuItems: Array<CbnMenuItem>, activeIndex: Int = 0) {
        items = cbnMenuItems
        removeAllViews()
        for (item in cbnMenuItems) {
            addView(ImageView(context).apply {
                setImageResource(item.icon)
                scaleType = ImageView.ScaleType.CENTER
                setOnClickListener { onItemClick?.invoke(item) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        select(activeIndex)
    }

    // Like NavigationUI: back to the start destination, one copy of each item's destination.
    fun setupWithNavController(navController: NavController) {
        onItemClick = { item ->
            if (navController.currentDestination?.id != item.destinationId) {
                navController.navigate(
                    item.destinationId, null,
                    NavOptions.Builder().setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestinationId, false).build()
                )
            }
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val index = items.indexOfFirst { it.destinationId == destination.id }
            if (index >= 0) select(index)
        }
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
            getChildAt(i).alpha = if (i == index) 1f else 0.5f
        }
    }
}

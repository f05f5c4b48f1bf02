// Stand-in for the StartApp SDK banner (not available here): an empty view.
package com.startapp.sdk.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Banner(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

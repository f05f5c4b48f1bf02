/*
 * A LinearLayout that shows a placeholder image taken from its XML attribute. Once initMultiBanner
 * is called, it hands its three banner views to Ads and hides itself when the callback runs.
 */
package com.privero.ccn_vpn.utils.ads

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import coil.load

import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.databinding.MultiBannerBinding

class MultiBanner(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val binding = MultiBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var ads: Ads
    private var drawable: Drawable? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.MultiBanner,
            0, 0
        )
        try {
            drawable = typedArray.getDrawable(R.styleable.MultiBanner_setPlaceHolderDrawable)
            // The placeholder is loaded into the custom banner view with Coil; calling recycle in
            // finally releases the attributes even if loading throws.
            binding.customAdBanner.load(drawable){
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun initMultiBanner(activity: Activity): Ads {
        ads = Ads(activity)
        // The view is made visible again on each call, which undoes an earlier GONE.
        visibility = VISIBLE
        ads.allBannerAds(binding.addContainer, binding.customAdBanner, binding.startAppBanner) {
            visibility = GONE
        }
        return ads
    }
}

// Stand-in for the AppLovin SDK (not available here): one shared instance whose initialization completes at once.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    fun initializeSdk(listener: () -> Unit) = listener()

    companion object {
        private val instance = AppLovinSdk()

        fun getInstance(context: Context) = instance
    }
}

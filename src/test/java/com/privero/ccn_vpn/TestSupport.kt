package com.privero.ccn_vpn

import android.os.Looper
import androidx.lifecycle.LiveData
import com.privero.ccn_vpn.data.network.Resource
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the call behind this LiveData has answered (Success or Error). */
fun <T> LiveData<Resource<T>>.await(timeoutMs: Long = 10_000): Resource<T> {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        val current = value
        if (current != null && current !is Resource.Loading) return current
        Thread.sleep(10)
    }
    throw AssertionError("no answer within $timeoutMs ms")
}

package com.privero.ccn_vpn

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command (not one of the tests): starts the app at its launcher against the
 * backend replacement, prints what the screen it opens shows and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = AppHost.launch()
        var shown = emptyList<String>()
        AppHost.idleUntil { (AppHost.visibleTexts(activity) == shown).also { shown = AppHost.visibleTexts(activity) } }
        println("${activity.javaClass.simpleName} shows ${AppHost.screen(activity).javaClass.simpleName}:")
        shown.forEach { println("  $it") }

        val view = activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File("target/start.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }
}

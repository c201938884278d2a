package com.pribelia.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start in its Robolectric host (`.ci/start`): Robolectric creates the manifest's application, this
 * starts the manifest's launcher activity, lets its first screen settle and writes its picture to
 * `target/first-screen.png`. The chat server's address comes in as the `netalo.server.url` property.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("start: application ${app.javaClass.name}, chat server ${System.getProperty("netalo.server.url")}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        println("start: launcher activity ${launch.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("start: ${activityClass.simpleName} resumed")

        val picture = File("target/first-screen.png")
        picture.outputStream().use { draw(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: first screen written to ${picture.absolutePath}")
    }

    /** The window's drawing, laid out at the display's size first if the window has not been laid out. */
    private fun draw(decor: View): Bitmap {
        if (decor.width == 0 || decor.height == 0) {
            val metrics = decor.resources.displayMetrics
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        return Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
    }
}

/*
 * Adapts a plain Kotlin function to the ShotWatch listener interface, passing each screenshot's
 * data straight to it.
 */
package com.pribelia.full.ui.main.chat

import com.abangfadli.shotwatch.ScreenshotData
import com.abangfadli.shotwatch.ShotWatch

internal class ScreenshotListenerAdapter(private val function: (ScreenshotData) -> Unit) :
    ShotWatch.Listener {
    override fun onScreenShotTaken(screenshotData: ScreenshotData) {
        function.invoke(screenshotData)
    }
}

/*
 * Handles picking a chat background: it records the picked URL on the fragment, applies or resets
 * the background, then marks the pick in the background adapter so the list shows it as selected.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground

internal class BackgroundSelectedAction(
    private val fragment: BaseChatFragment
) : Function3<ImageBackground, View?, Int?, Unit> {
    override fun invoke(
        backgroundImage: ImageBackground,
        view: View?,
        position: Int?
    ) {
        with(fragment) {
            previewBackgroundUrl = backgroundImage.backgroundUrl
            // An id of -1 selects the default background instead of loading the URL.
            if (backgroundImage.backgroundId == -1) {
                resetBackgroundDefault()
            } else {
                applyBackgroundChat(backgroundImage.backgroundUrl, isBlur)
            }
            backgroundChangeAdapter?.setSelectedBackgroundUrl(backgroundImage.backgroundUrl)
        }

    }
}

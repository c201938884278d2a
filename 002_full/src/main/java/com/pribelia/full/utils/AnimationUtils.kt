/*
 * Shows a sticker as either a static image or a Lottie animation. loadSticker chooses the view
 * from the animation flag and from whether the data ends in .json, hides the other view, and
 * passes animated data to loadAnimation. loadAnimation picks the Lottie source from the load type
 * and the runtime type of the path. It then applies the fallback image, the repeat count and
 * playback in every case.
 */
package com.pribelia.full.utils

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.lite.define.StickerLoadType
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException

class AnimationUtils {

    private companion object {
        @Deprecated("Scheduled for removal.")
        const val LIMIT_REPEAT_COUNT = 10

        @Deprecated("Scheduled for removal.")
        const val BUFFER_SIZE = 1024
    }

    /**
     * A String path is read according to loadType, and an Int is used as a raw resource id.
     * Anything else, including null, loads nothing but still gets the settings that follow.
     */
    fun <T> loadAnimation(
        animationView: LottieAnimationView,
        path: T,
        loadType: StickerLoadType = StickerLoadType.PATH,
        isLimitLoop: Boolean = false,
        isPlayAnimation: Boolean = true
    ) {
        Logger.d("3626 - path = $path")
        if (path is String) {
            when (loadType) {
                StickerLoadType.ASSET_NAME -> animationView.setAnimation(path)
                StickerLoadType.STR_JSON -> animationView.setAnimationFromJson(path, null)
                StickerLoadType.URL -> animationView.setAnimationFromUrl(path, null)
                StickerLoadType.PATH -> {
                    // A missing file shows the default sticker, before any listener is attached.
                    // Otherwise the composition arrives later through the listener, and load
                    // failures are only logged.
                    val inputStream = try {
                        // A FileNotFoundException from opening the file becomes null, so the
                        // Lottie parsing below is skipped.
                        BufferedInputStream(FileInputStream(path), BUFFER_SIZE)
                    } catch (e: FileNotFoundException) {
                        Logger.d("3626 - animationView load fail: ${e.message}")
                        animationView.setImageResource(R.drawable.ic_default_sticker)
                        null
                    }
                    if (inputStream != null) LottieCompositionFactory
                        .fromJsonInputStream(inputStream, null)
                        .addListener { loadComposition ->
                            animationView.setComposition(loadComposition)
                        }.addFailureListener { exception ->
                            exception.printStackTrace()
                            Logger.d("3626 - animationView load fail: ${exception.message}")
                        }
                }
            }
        } else if (path is Int) animationView.setAnimation(path)

        animationView.setFallbackResource(R.drawable.ic_default_sticker)
        if (isLimitLoop) {
            // Lottie counts repeats after the first run, so a value of 10 plays the animation 11
            // times.
            animationView.repeatCount = LIMIT_REPEAT_COUNT
        } else animationView.repeatCount = LottieDrawable.INFINITE
        if (isPlayAnimation) animationView.playAnimation()
    }

    fun loadSticker(
        isAnimation: Boolean,
        stringData: String?,
        loadType: StickerLoadType = StickerLoadType.PATH,
        ivSticker: AppCompatImageView,
        lavSticker: LottieAnimationView,
        isLimitLoop: Boolean = false,
        isPlayAnimation: Boolean = true
    ) {
        // The static image is used only when isAnimation is false and the data is null or not a
        // .json name. For example, isAnimation false with "a.json" still goes to the animation
        // view.
        if (!isAnimation && (stringData == null || !stringData.endsWith(".json"))) {
            // set data to image view
            lavSticker.visibility = View.GONE
            ivSticker.visibility = View.VISIBLE
            ivSticker.loadImage(
                url = stringData,
                failImage = R.drawable.ic_default_sticker
            )
        } else {
            // set data to animation view
            lavSticker.visibility = View.VISIBLE
            ivSticker.visibility = View.GONE
            // A null stringData matches neither type check in loadAnimation, so no source is set,
            // but the animation view is still shown.
            AnimationUtils().loadAnimation(
                animationView = lavSticker,
                path = stringData,
                loadType = loadType,
                isLimitLoop = isLimitLoop,
                isPlayAnimation = isPlayAnimation
            )
        }
    }
}

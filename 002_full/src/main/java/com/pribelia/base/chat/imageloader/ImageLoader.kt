package com.pribelia.base.chat.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.pribelia.base.chat.android_utils.SizeUtils
import com.pribelia.base.chat.logger.Logger
import jp.wasabeef.glide.transformations.BlurTransformation

/** Corner radius in dp of images loaded with isRoundedCorner. */
private const val ROUNDED_CORNER_DP = 8f

/** Size of the quick preview loaded first when loadThumbnail is set. */
private const val PREVIEW_MULTIPLIER = 0.1f

/** Blur radius and down-sampling of blurred backgrounds. */
private const val BLUR_RADIUS = 25
private const val BLUR_SAMPLING = 3

/**
 * Loads data (a URL, path, File, Uri, drawable id or Bitmap) into this view with Glide.
 *
 * defaultImage is shown while loading and when data is missing or fails. thumbnail and
 * loadThumbnail first show a reduced copy (thumbnail gives its size, loadThumbnail a small
 * one); sizeMultiplier decodes the image itself at that fraction of the view size. isVideo
 * shows the first frame of a video; isOriginalSize and isForceLoadHighQuality decode at full
 * size, the latter with full colour depth. skipCache reloads from the source. radius rounds
 * the corners by that many dp.
 */
fun ImageView.loadImage(
    data: Any?,
    @DrawableRes defaultImage: Int = 0,
    thumbnail: Float = 0f,
    sizeMultiplier: Float = 1f,
    isVideo: Boolean = false,
    isOriginalSize: Boolean = false,
    isForceLoadHighQuality: Boolean = false,
    skipCache: Boolean = false,
    radius: Float = 0f,
    loadThumbnail: Boolean = false
) {
    var options = RequestOptions()
    if (defaultImage != 0) {
        options = options.placeholder(defaultImage).error(defaultImage).fallback(defaultImage)
    }
    if (isVideo) options = options.frame(0L)
    if (isOriginalSize || isForceLoadHighQuality) options = options.override(Target.SIZE_ORIGINAL)
    if (isForceLoadHighQuality) options = options.format(DecodeFormat.PREFER_ARGB_8888)
    if (skipCache) {
        options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    if (sizeMultiplier in 0f..0.999f && sizeMultiplier > 0f) {
        options = options.sizeMultiplier(sizeMultiplier)
    }
    if (radius > 0f) {
        options = options.transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius)))
    }
    // A view given as data (loadImage(this, defaultImage) inside a view extension) is no
    // image source, so it shows defaultImage.
    val model = if (data is View) null else data
    var request: RequestBuilder<Drawable> = Glide.with(this).load(model).apply(options)
    val preview = when {
        thumbnail > 0f && thumbnail < 1f -> thumbnail
        loadThumbnail -> PREVIEW_MULTIPLIER
        else -> 0f
    }
    if (preview > 0f) {
        request = request.thumbnail(
            Glide.with(this).load(model).apply(options.clone().sizeMultiplier(preview))
        )
    }
    request.into(this)
}

/** Loads the image at url, showing failImage while loading and when it cannot be loaded. */
fun ImageView.loadImage(url: String?, @DrawableRes failImage: Int) {
    loadImage(data = url, defaultImage = failImage)
}

/** Loads data decoded to width × height pixels. */
fun ImageView.loadImage(data: Any?, width: Int, height: Int) {
    Glide.with(this).load(data).apply(RequestOptions().override(width, height)).into(this)
}

/** Loads the file at path, with rounded corners when isRoundedCorner is set. */
fun ImageView.loadImage(path: String?, isRoundedCorner: Boolean) {
    var request = Glide.with(this).load(path)
    if (isRoundedCorner) {
        request = request.transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(ROUNDED_CORNER_DP)))
    }
    request.into(this)
}

/** Loads data cropped to a circle, as for a user avatar. */
fun ImageView.loadAvatar(data: Any?) {
    Glide.with(this).load(data).circleCrop().into(this)
}

/** Same as imageView.loadAvatar(data). */
@JvmName("loadAvatarInto")
fun loadAvatar(imageView: ImageView, data: Any?) = imageView.loadAvatar(data)

/**
 * Shows the image at backgroundUrl as this view's background, cropped to cover the view and
 * blurred when isBlur is set.
 */
fun View.loadImageBackground(backgroundUrl: String?, isBlur: Boolean = true) {
    val request = if (isBlur) {
        Glide.with(this).load(backgroundUrl)
            .transform(CenterCrop(), BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING))
    } else {
        Glide.with(this).load(backgroundUrl).centerCrop()
    }
    request.into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Logger.e("loadImageBackground failed: $backgroundUrl")
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    })
}

/** Same as view.loadImageBackground(backgroundUrl, isBlur). */
@JvmName("loadImageBackgroundInto")
fun loadImageBackground(view: View, backgroundUrl: String?, isBlur: Boolean = true) =
    view.loadImageBackground(backgroundUrl, isBlur)

/**
 * Loads url as a bitmap on the calling thread, which must not be the main thread, and hands it
 * to callback; a failed load gives null.
 */
fun loadBitmapSync(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
    val bitmap = try {
        Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        Logger.e("loadBitmapSync $url: ${e.message}")
        null
    }
    callback(bitmap)
}

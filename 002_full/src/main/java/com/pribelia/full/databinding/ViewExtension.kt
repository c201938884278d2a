/*
 * Binding adapters that style chat views: name text colors, avatars, pin and SOS highlights, and
 * image resources. A value inside bgColors' index range is read as a palette slot and resolved
 * through ContextCompat. Some adapters pass any other int through as a ready color.
 * loadImageAvatar applies position, text size, border and badge first, then picks one image
 * source, then calls setup last.
 */
package com.pribelia.full.databinding

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pribelia.base.chat.imageloader.loadAvatar
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.R
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.widget.avatar.AvatarView
import kotlin.math.truncate

/**
 * The palette has 20 color resources, so valid slots are 0..19; indexes elsewhere in this code are
 * positions in this array.
 */
val bgColors = arrayOf(
    R.color.color_pink_ed6494,
    R.color.color_blue_65d5d1,
    R.color.color_blue_1ba8d6,
    R.color.color_orange_efae62,
    R.color.color_green_5bbc43,
    R.color.color_red_ef5b54,
    R.color.color_purple_b27cd3,

    R.color.color_orange_fa944a,
    R.color.color_blue_007fff,
    R.color.color_orange_ef5222,
    R.color.color_red_d31027,
    R.color.color_green_1B4D3E,

    R.color.color_blue_00a8d6,
    R.color.color_red_AA2E2E,
    R.color.color_blue_2E55AA,
    R.color.color_purple_AD18A5,

    R.color.color_blue_22EEF9,
    R.color.color_orange_FC9E08,
    R.color.color_green_008080,
    R.color.color_blue_0000FF,
)

@BindingAdapter(value = ["receiverNameColor", "avatarPosition"], requireAll = false)
fun TextView.receiverNameColor(
    color: Int,
    messagePosition: MessagePosition? = null
) {
    // Out-of-range values leave the current text color unchanged.
    if (color in bgColors.indices) {
        setTextColor(ContextCompat.getColor(context, bgColors[color]))
    }
}

@BindingAdapter(
    value = ["imgAvatar", "imgText", "imgTextSize", "isOnline", "avatarBorderColor", "avatarPosition", "applyRoundCorner", "isAvaHolder", "isMentionAll", "themeColor"],
    requireAll = false
)
fun AvatarView.loadImageAvatar(
    imgUrl: Any?,
    name: String?,
    imgTextSize: Float?,
    isOnline: Boolean = false,
    index: Int? = null,
    messagePosition: MessagePosition? = null,
    applyRoundCorner: Boolean = false,
    isAvaHolder: Boolean = false,
    isMentionAll: Boolean = false,
    themeColor: Int? = null,
) {
    messagePosition?.let {
        // INVISIBLE, not GONE, so avatars hidden in the middle of a message group still keep their
        // space.
        visibility =
            if (it == MessagePosition.SINGLE || it == MessagePosition.BOTTOM) View.VISIBLE else View.INVISIBLE
    }
    imgTextSize?.let {
        setTextSize(it)
    }
    index?.let {
        // Either way the border is turned on; an index 0..19 uses the palette, and any other int
        // is taken as an already resolved color value.
        when (it) {
            in bgColors.indices -> {
                setBorder(true)
                setBorderColor(ContextCompat.getColor(context, bgColors[it]))
            }
            else -> {
                setBorder(true)
                setBorderColor(it)
            }
        }
    }
    setShowBadge(isOnline)

    // A non-null imgUrl wins; the name-based fallbacks run only when it is null.
    imgUrl?.let {
        loadAvatar(this, it)
    } ?: run {
        // With neither a URL nor a name, the image is left as it was and only setup runs.
        if (!name.isNullOrEmpty()) {
            when {
                // Priority: placeholder drawable, then "@" for mention-all, then the name itself.
                isAvaHolder -> {
                    loadImage(this, R.drawable.ic_avatar_default)
                }

                isMentionAll -> {
                    clearOldBitmap()
                    // When themeColor is null, the app's colorPrimary is used.
                    setText("@")
                    setAvatarBackgroundColor(themeColor ?: ContextCompat.getColor(context, R.color.colorPrimary))
                }

                else -> {
                    clearOldBitmap()
                    setText(name)
                    // Derive a stable palette index from the first letter of the name
                    val charCode = text.toString().unAccentText().first().code and 0xFF
                    // This is effectively charCode mod 20. For example, 'A' is 65, and 65 / 20 =
                    // 3.25; the fraction 0.25 × 20 gives index 5.
                    val colorIndex = (charCode / bgColors.size.toDouble()).let {
                        ((it - truncate(it)) * bgColors.size.toDouble()).toInt()
                    }
                    when (colorIndex) {
                        in bgColors.indices -> {
                            setAvatarBackgroundColor(
                                ContextCompat.getColor(context, bgColors[colorIndex])
                            )
                        }

                        in bgColors.size..Int.MAX_VALUE -> {
                            setAvatarBackgroundColor(
                                ContextCompat.getColor(context, bgColors[colorIndex])
                            )
                        }
                    }
                }
            }
        }
    }
    setup()
}

@BindingAdapter(value = ["isPin", "pinColor"])
fun View.pinBackground(isPin: Boolean, @ColorRes pinColor: Int) {
    // pinColor is first tried as a resource id; if lookup throws NotFoundException, the int itself
    // is used as the color. Unpinned views get a null tint.
    backgroundTintList =
        if (isPin) {
            ColorStateList.valueOf(
                try {
                    ContextCompat.getColor(context, pinColor)
                } catch (e: Resources.NotFoundException) {
                    pinColor
                }
            )
        } else {
            null
        }
}

@BindingAdapter(value = ["isSos", "sosColor"])
fun View.sosBackground(isSos: Boolean, @ColorRes sosColor: Int) {
    // Non-SOS views are reset to color_background, so a view rebound from an SOS item does not
    // keep the SOS color.
    setBackgroundColor(
        if (isSos) ContextCompat.getColor(context, sosColor)
        else ContextCompat.getColor(context, R.color.color_background)
    )
}

@BindingAdapter("srcCompat")
fun AppCompatImageView.srcCompat(@DrawableRes resId: Int = ImageView.NO_ID) {
    // NO_ID, also used when the attribute is missing, keeps whatever image is already set.
    if (resId != ImageView.NO_ID) setImageResource(resId)
}

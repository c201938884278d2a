package com.pribelia.full.widget.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.pribelia.full.R
import kotlin.math.min

/**
 * A round avatar. It shows the loaded picture clipped to a circle or, when no picture is set, the
 * initials of a name on a coloured disc; it can add a coloured ring and an online badge.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The initials drawn when no picture is set. */
    var text: CharSequence = ""
        private set

    private var avatarBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private var hasBorder = false
    private var showBadge = false

    private val clipPath = Path()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        textSize = sp(DEFAULT_TEXT_SIZE_SP)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_green_5bbc43)
    }
    private val badgeRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Shows the initials of [name] (first letters of its first and last words). */
    fun setText(name: String) {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        text = when {
            words.isEmpty() -> name.take(1)
            words.size == 1 -> words[0].take(1)
            else -> "${words.first().first()}${words.last().first()}"
        }.uppercase()
        invalidate()
    }

    /** Size of the initials, in sp. */
    fun setTextSize(size: Float) {
        textPaint.textSize = sp(size)
        invalidate()
    }

    fun setAvatarBackgroundColor(color: Int) {
        avatarBackgroundColor = color
        invalidate()
    }

    fun setBorder(isBorder: Boolean) {
        hasBorder = isBorder
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    /** Shows or hides the online badge. */
    fun setShowBadge(isShow: Boolean) {
        showBadge = isShow
        invalidate()
    }

    /** Drops the picture of an earlier bind, so the initials show. */
    fun clearOldBitmap() {
        setImageDrawable(null)
    }

    /** Redraws with the values set above. */
    fun setup() {
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val borderWidth = if (hasBorder) dp(BORDER_WIDTH_DP) else 0f
        val radius = size / 2f - borderWidth
        if (drawable == null) {
            backgroundPaint.color = avatarBackgroundColor
            canvas.drawCircle(cx, cy, radius, backgroundPaint)
            val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text.toString(), cx, baseline, textPaint)
        } else {
            clipPath.reset()
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        }
        if (hasBorder) {
            borderPaint.strokeWidth = borderWidth
            canvas.drawCircle(cx, cy, size / 2f - borderWidth / 2f, borderPaint)
        }
        if (showBadge) {
            val badgeRadius = size * BADGE_RATIO
            val offset = (size / 2f - badgeRadius) * BADGE_POSITION
            canvas.drawCircle(cx + offset, cy + offset, badgeRadius, badgeRingPaint)
            canvas.drawCircle(cx + offset, cy + offset, badgeRadius - dp(BADGE_RING_DP), badgePaint)
        }
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val DEFAULT_TEXT_SIZE_SP = 16f
        const val BORDER_WIDTH_DP = 2f
        const val BADGE_RING_DP = 1.5f

        /** Badge radius as a share of the avatar size. */
        const val BADGE_RATIO = 0.14f

        /** Where the badge centre sits on the diagonal, as a share of the free radius (45° ≈ 0.707). */
        const val BADGE_POSITION = 0.707f
    }
}

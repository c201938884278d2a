/*
 * Builds a toolbar by inflating a fixed layout into this FrameLayout and caching its child views:
 * a centred title, left and right icon buttons, left and right text actions, their containers, an
 * expand view and a connection banner. The XML attributes read once in init set the starting
 * state. After that, the public setters switch each side between icon and text, and change
 * colours, backgrounds and visibility. Every method reaches the children through safe calls, so
 * each one does nothing while the views are not inflated. Click listeners attach to whichever side
 * view is visible at the moment of the call, so set the text or icon mode before setting
 * listeners.
 */
package com.pribelia.full.widget.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isResource
import com.pribelia.full.R

class CoreToolBar : FrameLayout {

    private var textTitle: TextView? = null
    private var textActionRight: TextView? = null
    internal var buttonLeft: AppCompatImageView? = null
    internal var buttonRight: AppCompatImageView? = null
    private var rlActionRight: FrameLayout? = null
    private var rlToolBar: ConstraintLayout? = null
    private var textActionLeft: TextView? = null
    private var checkConnection: TextView? = null
    private var rlActionLeft: FrameLayout? = null
    private var vExpand: View? = null

    /**
     * Passes no attributes, so init returns at once: nothing is inflated and every cached view
     * stays null.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without attributes the layout is never inflated, which leaves all later setters as
        // silent no-ops.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoreToolBar)
        try {
            // Inflating with this as the root attaches the layout directly, so every findViewById
            // below searches the new children.
            val root = inflate(context, R.layout.layout_tool_bar, this)
            textTitle = root.findViewById(R.id.tvCenter)
            textActionRight = root.findViewById(R.id.tvRight)
            buttonLeft = root.findViewById(R.id.btnLeft)
            buttonRight = root.findViewById(R.id.btnRight)
            rlActionRight = root.findViewById(R.id.layoutRight)
            rlToolBar = root.findViewById(R.id.layoutToolbar)
            textActionLeft = root.findViewById(R.id.tvLeft)
            rlActionLeft = root.findViewById(R.id.layoutLeft)
            vExpand = root.findViewById(R.id.vExpand)
            checkConnection = root.findViewById(R.id.checkConnection)
            // Falls back to white when core_titleColor is not set.
            textTitle?.setTextColor(
                typedArray.getColor(
                    R.styleable.CoreToolBar_core_titleColor,
                    ActivityCompat.getColor(context, android.R.color.white)
                )
            )
            typedArray.getString(R.styleable.CoreToolBar_core_title)?.apply {
                if (!TextUtils.isEmpty(this)) {
                    // An empty or missing title leaves the text the layout already holds.
                    setTitle(this)
                }
            }
            // A result of -1f marks an unset size; getDimension has already converted the value to
            // pixels, so it is applied in PX and not scaled a second time.
            typedArray.getDimension(R.styleable.CoreToolBar_core_titleSize, -1f).apply {
                if (this != -1f) {
                    textTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
                }
            }

            // Expansion is on unless turned off: for example, leaving core_is_expand out shows
            // vExpand and sets the toolbar height to dp_96. The height is written into the
            // existing layout params.
            typedArray.getBoolean(R.styleable.CoreToolBar_core_is_expand, true).apply {
                if (this) {
                    vExpand?.isVisible = true
                    rlToolBar?.layoutParams?.apply {
                        height = context.resources.getDimension(R.dimen.dp_96).toInt()
                    }
                }
            }

            // The flag chooses one of two modes for the right side: text (icon gone) or icon (text
            // gone). Only one of the two views ends up visible.
            typedArray.getBoolean(R.styleable.CoreToolBar_core_is_text_right, false).apply {
                if (this) {
                    buttonRight?.isGone = true
                    textActionRight?.isVisible = true
                    val textAction =
                        typedArray.getText(R.styleable.CoreToolBar_core_right_action_text)
                    textActionRight?.text = textAction
                } else {
                    buttonRight?.isVisible = true
                    textActionRight?.isGone = true
                }
            }
            typedArray.getBoolean(R.styleable.CoreToolBar_core_is_text_left, false).apply {
                if (this) {
                    buttonLeft?.isGone = true
                    textActionLeft?.isVisible = true
                    val textAction =
                        typedArray.getText(R.styleable.CoreToolBar_core_left_action_text)
                    textActionLeft?.text = textAction
                } else {
                    buttonLeft?.isVisible = true
                    textActionLeft?.isGone = true
                }
            }

            // The background is changed only when the attribute is present, so the layout's own
            // background is kept otherwise.
            if (typedArray.hasValue(R.styleable.CoreToolBar_core_background)) {
                rlToolBar?.setBackgroundResource(
                    typedArray.getResourceId(
                        R.styleable.CoreToolBar_core_background,
                        ActivityCompat.getColor(context, android.R.color.transparent)
                    )
                )
            }
            // A result of -1 means no drawable was given, and the button keeps whatever image the
            // layout set.
            val left = typedArray.getResourceId(R.styleable.CoreToolBar_core_drawableLeft, -1)
            val right = typedArray.getResourceId(R.styleable.CoreToolBar_core_drawableRight, -1)
            if (left != -1) setDrawableLeft(left)
            if (right != -1) setDrawableRight(right)
        } catch (e: Exception) {
            // Any failure during setup is reported to Crashlytics and swallowed, so the view may
            // stay half set up instead of crashing inflation.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the TypedArray is always released.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String?) {
        textTitle?.text = title
    }

    fun setOnLeftClickListener(listener: OnClickListener) {
        // The listener goes only to the view visible now. If both the button and the text are
        // hidden, no listener is attached.
        if (buttonLeft?.isVisible == true) {
            buttonLeft?.clickDebounce(listener)
        } else if (textActionLeft?.isVisible == true) {
            textActionLeft?.clickDebounce(listener)
        }
    }

    fun setOnRightClickListener(listener: OnClickListener) {
        if (buttonRight?.isVisible == true) {
            buttonRight?.clickDebounce(listener)
        } else if (textActionRight?.isVisible == true) {
            textActionRight?.clickDebounce(listener)
        }
    }

    private fun setDrawableLeft(@DrawableRes icon: Int) {
        buttonLeft?.apply {
            // Int.MIN_VALUE hides the button but keeps its space, so the title does not shift.
            if (icon == Int.MIN_VALUE) {
                isInvisible = true
            } else {
                isVisible = true
                setImageResource(icon)
            }
        }
    }

    private fun setDrawableRight(@DrawableRes icon: Int) {
        buttonRight?.apply {
            if (icon == Int.MIN_VALUE) {
                isInvisible = true
            } else {
                isVisible = true
                setImageResource(icon)
            }
        }
    }

    fun setTextLeft(text: String) {
        // Shows the container, then switches the left side into text mode. Call this before
        // setOnLeftClickListener so the listener reaches the text view.
        rlActionLeft?.isVisible = true
        buttonLeft?.isGone = true
        textActionLeft?.isVisible = true
        textActionLeft?.text = text
    }

    fun setCheckConnection(isConnected: Boolean) {
        // The banner is shown only while disconnected.
        checkConnection?.isGone = isConnected
    }

    fun setTextRight(text: String) {
        // Mirrors setTextLeft for the right side.
        rlActionRight?.isVisible = true
        buttonRight?.isGone = true
        textActionRight?.isVisible = true
        textActionRight?.text = text
    }

    /**
     * Switches back to icon mode; passing Int.MIN_VALUE leaves an empty, invisible slot.
     */
    fun setIconRight(@DrawableRes icon: Int) {
        rlActionRight?.isVisible = true
        buttonRight?.isVisible = true
        textActionRight?.isGone = true
        setDrawableRight(icon)
    }

    fun hideActionRight() {
        // Invisible rather than gone keeps the right slot's width, so the layout does not move.
        rlActionRight?.isInvisible = true
    }

    fun showActionRight() {
        rlActionRight?.isVisible = true
    }

    fun initForSecret(resId: Int) {
        // Non-positive ids, such as 0, are ignored and keep the current background.
        if (resId > 0) {
            this.rlToolBar?.setBackgroundResource(resId)
        }
    }

    fun setColorTextLeft(resource: Int) {
        // Expects a colour value, which setTextColor applies directly, not a resource id.
        textActionLeft?.setTextColor(resource)
    }

    fun setColorTextRight(resource: Int) {
        textActionRight?.setTextColor(resource)
    }

    fun getTextRight(): View? {
        return textActionRight
    }

    fun getTextLeft(): View? {
        return textActionLeft
    }

    fun setColorTextTitle(resource: Int) {
        textTitle?.setTextColor(resource)
    }

    fun getButtonLeft(): AppCompatImageView? {
        return buttonLeft
    }

    fun getButtonRight(): AppCompatImageView? {
        return buttonRight
    }

    fun setBackgroundTheme(isDarkMode: Boolean, resourceId: Int) {
        if (isDarkMode) {
            // Dark mode always uses the fixed dark colour and ignores resourceId.
            rlToolBar?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_black_25272a))
        } else if (isResource(context, resourceId)) {
            rlToolBar?.setBackgroundResource(resourceId)
        } else {
            rlToolBar?.setBackgroundColor(resourceId)
        }
    }

    fun setEnableActionRight(isEnable: Boolean) {
        // Affects the container and the text view only, not the right icon button.
        rlActionRight?.isEnabled = isEnable
        textActionRight?.isEnabled = isEnable
    }

}

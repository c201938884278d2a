/*
 * Inflates a data-bound screen-state layout into this constraint layout and styles it during
 * construction from the view's tag. The tag selects a layered background drawable, whose two
 * layers are tinted with the theme's sub and main colours. It also selects the message and action
 * texts and gives the action the main colour. Tapping the action calls newActionListener, which is
 * read at tap time and so can be assigned after construction. Later, setScreenState, setEmptyState
 * and setHideAction change the bound state or hide the action; they rely on init having inflated
 * mBinding.
 */
package com.pribelia.full.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.databinding.LayoutScreenStateBinding
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import javax.inject.Inject

@WithFragmentBindings
@AndroidEntryPoint
class EmptyView : Hilt_EmptyView {
    /**
     * Assigned only in init; if inflation throws, it stays unset and the public setters throw when
     * they access it.
     */
    private lateinit var mBinding: LayoutScreenStateBinding

    /**
     * Read by init during construction, so it must already be set by then; if it is not, the
     * lateinit access throws and the catch leaves the view unstyled.
     */
    @set:Inject
    internal lateinit var themeHelperImpl: ThemeHelperImpl
    var newActionListener: NewActionListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        try {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A null tag reads as the string "null" through Kotlin's nullable toString, so it
            // takes the early return below, leaving the layout's default texts and no click
            // handler.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_screen_state, this, true)
            // Views with an unknown tag keep the default layout
            val backgroundResource = when (tag.toString()) {
                "group" -> R.drawable.ic_chat_empty_background
                "contact" -> R.drawable.ic_contact_empty_background
                "call" -> R.drawable.ic_call_empty_background
                else -> return
            }
            mBinding.imageView.setBackgroundResource(backgroundResource)

            // Tint the layered placeholder with the theme colours
            if (mBinding.imageView.background is LayerDrawable) {
                // mutate gives this layer its own state, so the tint does not spread to other
                // drawables loaded from the same resource; if the layer id is missing, the null
                // result throws and the catch skips the remaining styling.
                val unwrappedBackgroundDrawable = (mBinding.imageView.background as LayerDrawable)
                    .findDrawableByLayerId(R.id.ic_empty_background).mutate()
                val wrappedBackgroundDrawable = DrawableCompat.wrap(unwrappedBackgroundDrawable)
                DrawableCompat.setTint(
                    wrappedBackgroundDrawable,
                    getThemeColor(themeHelperImpl.subColor)
                )

                // The icon layer takes the main colour, while the background layer above took the
                // sub colour.
                val unwrappedIconDrawable = (mBinding.imageView.background as LayerDrawable)
                    .findDrawableByLayerId(R.id.ic_contain).mutate()
                val wrappedIconDrawable = DrawableCompat.wrap(unwrappedIconDrawable)
                DrawableCompat.setTint(
                    wrappedIconDrawable,
                    getThemeColor(themeHelperImpl.mainColor)
                )
            }
            // The contact case keeps tvEmpty's text from the layout; all three cases show the
            // action and colour its text and background tint with the main colour.
            when (tag.toString()) {
                "group" -> {
                    mBinding.tvEmpty.text =
                        StringUtils.getString(R.string.text_message_empty_conversation)
                    mBinding.tvAction.visibility = View.VISIBLE
                    mBinding.tvAction.text =
                        StringUtils.getString(R.string.text_message_start_new_message)
                    mBinding.tvAction.setTextColor(getThemeColor(themeHelperImpl.mainColor))
                    mBinding.tvAction.backgroundTintList =
                        ColorStateList.valueOf(getThemeColor(themeHelperImpl.mainColor))
                }

                "contact" -> {
                    mBinding.tvAction.text =
                        StringUtils.getString(R.string.contact_make_friend_phone_book)
                    mBinding.tvAction.visibility = View.VISIBLE
                    mBinding.tvAction.text =
                        StringUtils.getString(R.string.contact_make_friend_phone_book)
                    mBinding.tvAction.setTextColor(getThemeColor(themeHelperImpl.mainColor))
                    mBinding.tvAction.backgroundTintList =
                        ColorStateList.valueOf(getThemeColor(themeHelperImpl.mainColor))
                }

                "call" -> {
                    mBinding.tvEmpty.text =
                        StringUtils.getString(R.string.text_message_empty_call)
                    mBinding.tvAction.visibility = View.VISIBLE
                    mBinding.tvAction.text = StringUtils.getString(R.string.text_call_new)
                    mBinding.tvAction.setTextColor(getThemeColor(themeHelperImpl.mainColor))
                    mBinding.tvAction.backgroundTintList =
                        ColorStateList.valueOf(getThemeColor(themeHelperImpl.mainColor))
                }

                else -> return
            }
            // Attached only for the three known tags; with a null listener the tap does nothing.
            mBinding.tvAction.clickDebounce {
                if (newActionListener != null) newActionListener!!.onStartNewAction()
            }
        } catch (exception: Exception) {
            // Failures leave the view unstyled
        }
    }

    /**
     * Replaces the state object bound to the layout; the binding decides how each state is shown.
     */
    fun setScreenState(screenState: ScreenStateObj) {
        mBinding.stateObj = screenState
    }

    /**
     * GONE also removes the action's space from the layout.
     */
    fun setHideAction() {
        mBinding.tvAction.visibility = View.GONE
    }

    /**
     * Shortcut for setScreenState with a state built from ScreenState.EMPTY.
     */
    fun setEmptyState() {
        mBinding.stateObj = ScreenStateObj(ScreenState.EMPTY)
    }

    /**
     * Implemented by the host to react to the action tap, and assigned through newActionListener.
     */
    interface NewActionListener {
        fun onStartNewAction()
    }
}

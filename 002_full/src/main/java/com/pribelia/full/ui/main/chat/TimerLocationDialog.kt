/*
 * A bottom dialog that offers three live-location durations as a list. TimeValueAdapter shows one
 * label per row. Tapping a row turns its position into seconds through listTime and passes them to
 * the onTimeValue callback given to the constructor. The click handler does not dismiss the
 * dialog, while Cancel does.
 */
package com.pribelia.full.ui.main.chat

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ItemTimerLiveLocationBinding
import com.pribelia.full.databinding.ViewLiveLocationTimerDialogBinding

class TimerLocationDialog(private val onTimeValue: (Int) -> Unit) :
    BaseSDKBottomDialog<ViewLiveLocationTimerDialogBinding, ChatViewModel>(
        R.layout.view_live_location_timer_dialog,
        ChatViewModel::class.java,
    ) {
    companion object {
        private val TAG = this::class.java.simpleName
    }

    // Live location durations in seconds, matching listTimeString
    private val listTime = arrayOf(
        15 * 60,
        60 * 60,
        8 * 60 * 60,
    )
    /**
     * This list must stay in the same order and length as listTime, because one row position
     * indexes both arrays.
     */
    private val listTimeString = arrayOf(
        "15 ${StringUtils.getString(R.string.popup_set_time_minutes)}",
        "1 ${StringUtils.getString(R.string.popup_set_time_hours)}",
        "8 ${StringUtils.getString(R.string.popup_set_time_hours)}",
    )

    /**
     * Calls made while the dialog is already visible are ignored, so repeated taps do not add a
     * second instance.
     */
    fun show(manager: FragmentManager) {
        if (isVisible) return
        super.show(manager, TAG)
    }

    override fun setViewModel(): Int = BR.viewModel
    override fun setLayoutHeight(): Int = 5
    /**
     * Uses the dialogStyle theme from the base chat module's resources.
     */
    override fun getTheme(): Int = com.pribelia.base.chat.R.style.dialogStyle

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {

        binding.tvTitle.text = StringUtils.getString(R.string.timer_location_title)

        binding.tvCancel.clickDebounce {
            dismiss()
        }
        // The adapter's position selects the duration. For example, the second row sends 60 * 60 =
        // 3600 seconds and the third sends 8 * 60 * 60 = 28800.
        binding.rcvTime.adapter = TimeValueAdapter { menu, view, position ->
            onTimeValue.invoke(listTime[position])
        }.apply {
            display(listTimeString.toList())
        }

    }

    override fun initData() {}

    override fun setupTheme() {

    }

    private fun setSelectedTextColor(np: NumberPicker, color: Int) {
        val count = np.childCount
        for (i in 0 until count) {
            val child = np.getChildAt(i)
            if (child is EditText) {
                try {
                    (child as EditText).setTextColor(color)
                    np.performClick()
                } catch (e: NoSuchFieldException) {
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * The items are the display labels. The optional click callback is handed to
     * BaseSimpleAdapter, which supplies the item, view and position.
     */
    class TimeValueAdapter(itemClick: ((String, View, position: Int) -> Unit)? = null) :
        BaseSimpleAdapter<String, ItemTimerLiveLocationBinding>(itemClick) {
        override val layout: Int
            get() = R.layout.item_timer_live_location

        override fun bind(
            item: String,
            holder: BaseViewHolder<ItemTimerLiveLocationBinding>,
            position: Int,
        ) {
            // Each row shows its label text only. The duration is looked up later by position.
            holder.binding.tvTimeValue.text = item
        }
    }

}

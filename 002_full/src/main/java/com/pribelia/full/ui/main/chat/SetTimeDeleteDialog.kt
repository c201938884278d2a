package com.pribelia.full.ui.main.chat

import androidx.fragment.app.FragmentManager
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDialog
import com.pribelia.full.databinding.ViewSetTimePopupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetTimeDeleteDialog :
    Hilt_SetTimeDeleteDialog(
        R.layout.view_set_time_popup,
        ChatViewModel::class.java,
    ) {
    companion object {
        private val TAG = this::class.java.simpleName
    }

    private var curValue = 0
    /**
     * value should be one of listTime's entries. initViews reads curValue, so it is stored before
     * super.show.
     */
    fun show(manager: FragmentManager, value: Int) {
        if (isVisible) return
        curValue = value
        super.show(manager, TAG)
    }

    override fun setViewModel(): Int = BR.viewModel
    override fun setLayoutHeight(): Int = 5

    override fun initViews() {
        // Durations are in seconds. 0 means off: for example, 0 shows the turn-off text and 5
        // shows "5 " followed by the seconds label.
        val listTime = arrayOf(0, 2, 5, 10, 30, 60, 90)
        val listTimeString = listTime.map {
            if (it == 0) {
                StringUtils.getString(R.string.popup_set_time_turn_off)
            } else "$it ${StringUtils.getString(R.string.popup_set_time_second)}"
        }.toTypedArray()

        binding.numberPicker.maxValue = listTime.size - 1;
        binding.numberPicker.minValue = 0;
        // Set before value. With wrapping off, an out-of-range value clamps to minValue, so a
        // curValue that is not in listTime (index -1) shows the turn-off entry.
        binding.numberPicker.wrapSelectorWheel = false;
        binding.numberPicker.displayedValues = listTimeString;
        binding.numberPicker.value = listTime.indexOf(curValue);
        binding.numberPicker.setFormatter { listTimeString[it] }

        // Finish is only enabled once a value other than the current one is picked
        binding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            binding.txtFinish.isEnabled = newVal != listTime.indexOf(curValue);
        }


        binding.txtFinish.clickDebounce {
            // Saves seconds, not the index. For example, index 3 saves 10. The chat screen that
            // opened the dialog holds the chat and its timer.
            (requireParentFragment() as BaseChatFragment).viewModel.saveTimeOutForSecretChat(listTime[binding.numberPicker.value])
            dismiss()
        }
        binding.tvCancel.clickDebounce {
            dismiss()
        }
        // Finish starts disabled, so closing without a change never saves.
        binding.txtFinish.isEnabled = false;
    }

    override fun initData() {}

    override fun setupTheme() {
        binding.tvCancel.apply {
            themeHelperImpl.setThemeColorForSecretBackground(this)
        }
    }
}

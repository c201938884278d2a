/*
 * Shows a bottom-sheet dialog for choosing between English and Vietnamese. When the views are set
 * up, it asks LanguageViewModel for the stored language. It then collects the reply from the view
 * model's event bus and gives the matching option the theme color, while the other option goes
 * back to the plain text color. Tapping an option passes a Locale built from that language's value
 * to LanguageUtils.applyLanguage and closes the dialog. Cancel closes it without changing
 * anything.
 */
package com.pribelia.full.ui.main.profile

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.type.Language
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewLanguageDialogBottomBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageDialogBottomFragment: Hilt_LanguageDialogBottomFragment(R.layout.view_language_dialog_bottom, LanguageViewModel::class.java){
    override fun setViewModel() = BR.viewModel

    override fun setupTheme() {

    }

    override fun setLayoutHeight() = 1

    override fun initData() {

    }
    /**
     * Marks English as the current choice and resets the Vietnamese row to color_text, so only one
     * option shows the theme color.
     */
    fun applyEnglishForView(){
        binding.apply {
            themeHelperImpl.setThemeColorForViews(tvEnglish)
            tvVietnamese.setTextColor(ContextCompat.getColor(
                requireContext(), R.color.color_text))
        }
    }
    fun applyVietnameseForView() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(tvVietnamese)
            tvEnglish.setTextColor(ContextCompat.getColor(
                requireContext(), R.color.color_text))
        }
    }

    override fun getTheme(): Int {
        return com.pribelia.base.chat.R.style.dialogStyle
    }

    override fun initViews() {
        viewModel.getCurrentLanguage()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view drops below that state and relaunched when the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.language.events.collect {
                        // The event carries the language value string, so Language.ENGLISH.value
                        // selects the English styling. Any other value leaves both rows' colors as
                        // they are.
                        when(it) {
                            Language.ENGLISH.value -> {
                                applyEnglishForView()
                            }
                            Language.VIETNAMESE.value -> {
                                applyVietnameseForView()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
        binding.apply {
            tvCancel.clickDebounce {
                this@LanguageDialogBottomFragment.dismiss()
            }

            tvEnglish.clickDebounce {
                LanguageUtils.applyLanguage(Locale(Language.ENGLISH.value))
                this@LanguageDialogBottomFragment.dismiss()
            }
            tvVietnamese.clickDebounce {
                LanguageUtils.applyLanguage(Locale(Language.VIETNAMESE.value))
                this@LanguageDialogBottomFragment.dismiss()
            }
        }

    }

}

/*
 * Lets the user pick a display mode (light, dark or follow system) and a main color, and repaints
 * the preview bubbles, toolbar, switch tint and navigation bar at once. Color list taps store the
 * chosen NeTheme and repaint. Preview taps and the auto switch go through applyLightMode or
 * applyDarkMode, which store displayMode 0 or 1. applyThemeFollowSystem picks one of them from
 * ThemeUtils.isDarkModeInSystem, then overwrites displayMode with 2. binding.isDarkMode is the
 * shared flag that decides the border and the nav bar color, and onStop passes the stored
 * displayMode to ThemeUtils.enableDisplayMode.
 */
package com.pribelia.full.ui.main.theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pribelia.base.chat.android_utils.BarUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.getAsColor
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.setBackgroundTheme
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentThemeBinding
import com.pribelia.full.databinding.setImageColorTheme
import com.pribelia.full.ui.main.theme.adapter.ColorAdapter
import com.pribelia.full.utils.ThemeUtils
import com.pribelia.lite.entity.ui.theme.NeTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemeFragment : Hilt_ThemeFragment(
    R.layout.fragment_theme,
    ThemeViewModel::class.java
) {
    override fun setViewModel(): Int = BR.viewModel

    private lateinit var colorAdapter: ColorAdapter

    override fun initViews() {
        // View and position are ignored. If mainColor is null or does not convert, only the theme
        // is stored and nothing is repainted.
        val listener: (NeTheme, View, Int) -> Unit = { neTheme, _, _ ->
            Logger.e("neTheme==$neTheme")
            themeHelperImpl.neTheme = neTheme
            neTheme.mainColor?.getAsColor()?.let { color ->
                applyColorForPreviewChat(color)
                // The toolbar is repainted only when the chosen theme carries a toolbar drawable.
                neTheme.toolbarDrawable?.let { applyColorForToolbar() }
                setSwitchColor(color)
                activity?.let {
                    // The dark preview keeps a black nav bar whatever color is chosen.
                    if (binding.isDarkMode == true) {
                        BarUtils.setNavBarColor(it, ContextCompat.getColor(requireContext(), R.color.color_black))
                    } else {
                        BarUtils.setNavBarColor(it, color.getThemeColor())
                    }
                }
            }
        }

        colorAdapter = ColorAdapter(listener, themeHelperImpl.mainColor, requireContext())
        binding.recyclerViewColor.adapter = colorAdapter

        // 0 = light, 1 = dark, 2 = follow system
        when (themeHelperImpl.displayMode) {
            2 -> {
                applyThemeFollowSystem()
                // The switch is checked before its listener is attached below, so this does not
                // run applyThemeFollowSystem a second time.
                binding.switchAutoColor.isChecked = true
            }
            1 -> applyDarkMode()
            // Any other value applies no mode, and the previews keep their layout backgrounds.
            0 -> applyLightMode()
        }

        binding.layoutPreviewLight.clickDebounce {
            applyLightMode()
            // Unchecking does nothing more, because the switch listener acts only when it turns
            // on.
            binding.switchAutoColor.isChecked = false
        }
        binding.layoutPreviewDark.clickDebounce {
            applyDarkMode()
            binding.switchAutoColor.isChecked = false
        }
        binding.toolbar.setOnLeftClickListener {
            viewModel.onBack()
        }

        binding.switchAutoColor.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch off keeps the current mode and stored value as they are.
                applyThemeFollowSystem()
            }
        }

        // Below Android 10 (Q) the follow-system row is hidden.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) binding.rlAutoChange.visibility = View.GONE

        // On first display, the switch tint and preview use the stored main color.
        setSwitchColor(themeHelperImpl.mainColor)
        applyColorForPreviewChat(themeHelperImpl.mainColor)
    }

    private fun applyThemeFollowSystem() {
        val isDarkModeOS = ThemeUtils.isDarkModeInSystem
        if (isDarkModeOS) {
            applyDarkMode()
        } else {
            applyLightMode()
        }
        // This is set after the apply call, because that call writes 0 or 1.
        themeHelperImpl.displayMode = 2
    }

    override fun initData() {
    }

    override fun setupTheme() = Unit

    override fun syncEvent() {

    }

    override fun onStart() {
        super.onStart()
        // The OS theme may have changed while the fragment was stopped. The cached flag is
        // refreshed before the mode is applied again.
        if (binding.switchAutoColor.isChecked) {
            val isDarkModeOS = ThemeUtils.isOsDarkTheme(requireContext())
            ThemeUtils.isDarkModeInSystem = isDarkModeOS
            applyThemeFollowSystem()
        }
    }

    private fun applyLightMode() {
        Logger.d("Apply Light mode")
        binding.isDarkMode = false
        binding.layoutPreviewDark.setBackgroundResource(R.drawable.bg_theme_dark_setting)
        binding.layoutPreviewLight.setBackgroundResource(R.drawable.theme_preview_light_checked)
        themeHelperImpl.displayMode = 0
        // This runs after setBackgroundResource, so the border color goes onto the newly set
        // checked drawable.
        themeHelperImpl.setThemeColorForBorder(binding.layoutPreviewLight.background)
        applyColorForToolbar()
        activity?.let {
            BarUtils.setNavBarColor(it, themeHelperImpl.mainColor.getThemeColor())
        }
    }

    private fun applyDarkMode() {
        Logger.d("Apply Dark mode")
        binding.isDarkMode = true
        binding.layoutPreviewLight.setBackgroundResource(R.drawable.bg_theme_light_setting)
        binding.layoutPreviewDark.setBackgroundResource(R.drawable.theme_preview_dark_checked)
        themeHelperImpl.displayMode = 1
        themeHelperImpl.setThemeColorForBorder(binding.layoutPreviewDark.background)
        applyColorForToolbar()
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(requireContext(), R.color.color_black))
        }

    }


    /**
     * Takes a resolved color int, not a resource id. The border goes only to the preview that is
     * currently selected.
     */
    fun applyColorForPreviewChat(colorId: Int) {
        binding.txtDarkSenderMessage.setBackgroundTheme(colorId)
        binding.txtLightSenderMessage.setBackgroundTheme(colorId)
        binding.imgSendLight.setImageColorTheme(colorId)
        binding.imgSendDark.setImageColorTheme(colorId)
        if (binding.isDarkMode == true)
            themeHelperImpl.setThemeColorForBorder(binding.layoutPreviewDark.background)
        else themeHelperImpl.setThemeColorForBorder(binding.layoutPreviewLight.background)
    }

    /**
     * Takes its dark flag from themeHelperImpl, not from binding.isDarkMode.
     */
    fun applyColorForToolbar() {
        binding.toolbar.setBackgroundTheme(
            themeHelperImpl.isDarkMode,
            themeHelperImpl.toolbarDrawableId
        )
    }

    override fun onStop() {
        super.onStop()
        // The mode is applied when the screen stops, so repeated choices on this screen are
        // committed once.
        ThemeUtils.enableDisplayMode(themeHelperImpl.displayMode)
    }

    /**
     * Tints the auto switch: the thumb is white in both states, and the track is gray when off and
     * the given color when on.
     */
    fun setSwitchColor(color: Int) {
        // Màu khi bật (checked)
        val thumbColorChecked = Color.WHITE
        // Màu khi tắt (unchecked)
        val thumbColorUnchecked = Color.WHITE
        // Màu của track khi bật (checked)
        val trackColorChecked = color
        // Màu của track khi tắt (unchecked)
        val trackColorUnchecked = Color.GRAY

        val thumbDrawable = binding.switchAutoColor.thumbDrawable
        // A ColorStateList uses the first matching state set. The empty set matches anything, so
        // it acts as the checked case.
        val thumbStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // Không được chọn
            intArrayOf()                              // Trạng thái được chọn
        )
        val thumbColors = intArrayOf(
            thumbColorUnchecked,
            thumbColorChecked
        )
        DrawableCompat.setTintList(thumbDrawable, ColorStateList(thumbStates, thumbColors))


        val trackDrawable = binding.switchAutoColor.trackDrawable
        val trackStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // Không được chọn
            intArrayOf()                               // Trạng thái được chọn
        )
        val trackColors = intArrayOf(
            trackColorUnchecked,
            trackColorChecked
        )
        // Example: with color red, a checked switch shows a red track and an unchecked one a gray
        // track.
        DrawableCompat.setTintList(trackDrawable, ColorStateList(trackStates, trackColors))
    }

}

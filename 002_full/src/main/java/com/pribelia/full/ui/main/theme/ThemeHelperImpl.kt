package com.pribelia.full.ui.main.theme

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pribelia.full.R
import com.pribelia.full.utils.ThemeUtils
import com.pribelia.full.widget.chat_footer.ChatFooterView
import com.pribelia.full.widget.chat_header.ChatHeaderView
import com.pribelia.full.widget.toolbar.CoreToolBar
import com.pribelia.lite.entity.ui.theme.NeTheme
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies the SDK theme to views: the main and sub colours of the host's [NeTheme] (kept in the
 * preferences), the toolbar drawable, the secret-chat colour and the light / dark / follow-system
 * display mode, which is kept in this helper's own preferences file.
 */
@Singleton
class ThemeHelperImpl @Inject constructor(
    private val preferencesHelperImpl: PreferencesHelperImpl,
    @ApplicationContext private val application: Context
) {
    private val displayPreferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The host's theme; null until the host or the theme screen sets one. */
    var neTheme: NeTheme?
        get() = preferencesHelperImpl.neTheme
        set(value) {
            preferencesHelperImpl.neTheme = value
        }

    /** 0 light, 1 dark, 2 follow the system (the default from Android 10, light before). */
    var displayMode: Int
        get() = displayPreferences.getInt(KEY_DISPLAY_MODE, DEFAULT_DISPLAY_MODE)
        set(value) {
            displayPreferences.edit().putInt(KEY_DISPLAY_MODE, value).apply()
        }

    /** Whether the screens are drawn dark, from [displayMode] and, in mode 2, the system setting. */
    @get:JvmName("isDarkModeValue")
    val isDarkMode: Boolean
        get() = when (displayMode) {
            1 -> true
            2 -> ThemeUtils.isDarkModeInSystem
            else -> false
        }

    /** The theme's main colour as a colour int. */
    @get:JvmName("mainColorValue")
    val mainColor: Int
        get() = parseColor(neTheme?.mainColor) ?: DEFAULT_MAIN_COLOR

    /** The theme's light companion colour, used for soft backgrounds. */
    @get:JvmName("subColorValue")
    val subColor: Int
        get() = parseColor(neTheme?.subColor) ?: DEFAULT_SUB_COLOR

    /**
     * The toolbar background: the theme's drawable when it names one, else the main colour
     * (CoreToolBar.setBackgroundTheme takes either).
     */
    val toolbarDrawableId: Int
        get() {
            val theme = neTheme ?: return R.drawable.bg_header_vndirect_orange
            val name = theme.toolbarDrawable ?: return mainColor
            val id = application.resources.getIdentifier(name, "drawable", application.packageName)
            return if (id != 0) id else mainColor
        }

    /** Icons and texts of a secret chat are neutral: dark on light screens, white on dark ones. */
    private val secretColor: Int
        get() = if (isDarkMode) Color.WHITE else ContextCompat.getColor(application, R.color.color_black_25272a)

    fun isDarkMode(): Boolean = isDarkMode

    fun getMainColor(): Int = mainColor

    fun getSubColor(): Int = subColor

    /** Offers a group invite [link] to the apps that take shared text, in a chooser titled with the app name. */
    fun shareDeeplink(context: Context, link: String?) = context.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), context.getString(R.string.app_name))
    )

    /** Tints each view in the main colour, in the way that fits its kind (see [applyColor]). */
    fun setThemeColorForViews(vararg views: View?) = views.forEach { applyColor(it, mainColor) }

    @JvmName("setThemeColorForViewArray")
    fun setThemeColorForViews(views: Array<out View>) = setThemeColorForViews(*views)

    /** Like [setThemeColorForViews], in the secret-chat colour. */
    fun setThemeColorForSecretChat(vararg views: View?) = views.forEach { applyColor(it, secretColor) }

    @JvmName("setThemeColorForSecretChatArray")
    fun setThemeColorForSecretChat(views: Array<out View>) = setThemeColorForSecretChat(*views)

    /** Tints the backgrounds of the views in the sub colour. */
    fun setThemeColorForSubBackground(vararg views: View?) =
        views.forEach { it?.backgroundTintList = ColorStateList.valueOf(subColor) }

    @JvmName("setThemeColorForSubBackgroundArray")
    fun setThemeColorForSubBackground(views: Array<out View>) = setThemeColorForSubBackground(*views)

    /** Tints the view's background in the main colour. */
    fun setThemeColorForBackground(view: View?) {
        view?.backgroundTintList = ColorStateList.valueOf(mainColor)
    }

    /** Tints the view's background in the secret-chat colour. */
    fun setThemeColorForSecretBackground(view: View?) {
        view?.backgroundTintList = ColorStateList.valueOf(secretColor)
    }

    /**
     * Colours a message bubble. [status] is the row kind: below 10 the current user's rows (main
     * colour, or the secret-chat colour when [type] is 1), from 10 the partner's rows (sub colour in
     * light mode, the layout's own bubble in dark mode or a secret chat).
     */
    fun setThemeColorForMessage(view: View?, status: Int, type: Int?) {
        view ?: return
        val isSecret = type == SECRET_GROUP_TYPE
        view.backgroundTintList = when {
            status < FIRST_RECEIVER_ROW -> ColorStateList.valueOf(if (isSecret) secretColor else mainColor)
            isSecret || isDarkMode -> null
            else -> ColorStateList.valueOf(subColor)
        }
    }

    /** Tints the view's background in a faint main colour (the secret-chat colour in a secret chat). */
    fun setThemeColorForViewOpacity(view: View?, groupType: Int) {
        val color = if (groupType == SECRET_GROUP_TYPE) secretColor else mainColor
        view?.backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, OPACITY_ALPHA))
    }

    /** Returns a tinted copy of [drawable] in the main colour. */
    fun setThemeColorForDrawable(drawable: Drawable?): Drawable? = drawable?.let {
        DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, mainColor) }
    }

    /** Draws the outline of a shape drawable in the main colour. */
    fun setThemeColorForBorder(drawable: Drawable?) {
        (drawable?.mutate() as? GradientDrawable)?.setStroke(borderWidth, mainColor)
    }

    /** Hides the outline drawn by [setThemeColorForBorder]. */
    fun removeThemeColorForBorder(drawable: Drawable?) {
        (drawable?.mutate() as? GradientDrawable)?.setStroke(borderWidth, Color.TRANSPARENT)
    }

    /** An action button: main-colour background while enabled, grey while disabled. */
    fun setThemeStateListForButtonAction(view: View?) {
        view?.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(ContextCompat.getColor(application, R.color.color_grey_b7b7b7), mainColor)
        )
    }

    /** A soft button: sub-colour background with main-colour text. */
    fun setButtonBackgroundAndText(view: TextView?) {
        view ?: return
        view.backgroundTintList = ColorStateList.valueOf(subColor)
        view.setTextColor(mainColor)
    }

    fun setThemeColorForButton(view: View?) = setThemeColorForBackground(view)

    fun setButtonTextColor(view: TextView?) {
        view?.setTextColor(mainColor)
    }

    /**
     * Colours an empty-state picture: a layered background gets its back layer in the sub colour
     * and its icon layer in the main colour; any other picture is tinted in the main colour.
     */
    fun setColorForEmptyView(view: ImageView?) {
        view ?: return
        val layers = view.background as? LayerDrawable
        if (layers == null) {
            view.imageTintList = ColorStateList.valueOf(mainColor)
            return
        }
        layers.findDrawableByLayerId(R.id.ic_empty_background)?.mutate()?.let { DrawableCompat.setTint(it, subColor) }
        layers.findDrawableByLayerId(R.id.ic_contain)?.mutate()?.let { DrawableCompat.setTint(it, mainColor) }
    }

    /** A header bar: dark in dark mode, else the toolbar drawable or the main colour. */
    fun setHeaderTheme(view: View?) {
        view ?: return
        val background = toolbarDrawableId
        when {
            isDarkMode -> view.setBackgroundColor(ContextCompat.getColor(application, R.color.color_black_25272a))
            background == mainColor -> view.setBackgroundColor(mainColor)
            else -> view.setBackgroundResource(background)
        }
    }

    /**
     * Applies [color] by view kind: toolbars get the theme background, navigation and tab bars
     * their checked colour, switches, check boxes, text fields and progress bars their tints,
     * images their image tint, texts their text colour, lists their overscroll glow, the chat
     * header and footer re-theme themselves, and any other view gets a background tint.
     */
    private fun applyColor(view: View?, color: Int) {
        val colorList = ColorStateList.valueOf(color)
        when (view) {
            null -> Unit
            is CoreToolBar -> view.setBackgroundTheme(isDarkMode, toolbarDrawableId)
            is ChatHeaderView -> view.setupTheme()
            is ChatFooterView -> view.setupTheme()
            is BottomNavigationView -> checkedColors(color).let {
                view.itemIconTintList = it
                view.itemTextColor = it
            }
            is TabLayout -> {
                view.setSelectedTabIndicatorColor(color)
                view.setTabTextColors(ContextCompat.getColor(application, R.color.color_grey_959595), color)
            }
            is SwitchCompat -> {
                view.thumbTintList = checkedColors(color, Color.WHITE)
                view.trackTintList = checkedColors(color, Color.GRAY)
            }
            is CompoundButton -> view.buttonTintList = colorList
            is EditText -> view.backgroundTintList = colorList
            is SeekBar -> {
                view.progressTintList = colorList
                view.thumbTintList = colorList
            }
            is ProgressBar -> {
                view.progressTintList = colorList
                view.indeterminateTintList = colorList
            }
            is ImageView -> view.imageTintList = colorList
            is TextView -> view.setTextColor(color)
            is RecyclerView -> view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                    EdgeEffect(view.context).apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) this.color = color }
            }
            else -> view.backgroundTintList = colorList
        }
    }

    /** [color] for the checked state, [uncheckedColor] otherwise. */
    private fun checkedColors(
        color: Int,
        uncheckedColor: Int = ContextCompat.getColor(application, R.color.color_grey_959595)
    ) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(color, uncheckedColor)
    )

    private fun parseColor(value: String?): Int? = value?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    private val borderWidth: Int
        get() = (BORDER_WIDTH_DP * application.resources.displayMetrics.density).toInt()

    private companion object {
        const val PREFS_NAME = "netalo_theme"
        const val KEY_DISPLAY_MODE = "display_mode"
        val DEFAULT_DISPLAY_MODE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 0

        /** The first theme the theme screen offers. */
        val DEFAULT_MAIN_COLOR = Color.parseColor("#F79201")
        val DEFAULT_SUB_COLOR = Color.parseColor("#F9D9C9")

        /** Group type of a secret chat. */
        const val SECRET_GROUP_TYPE = 1

        /** Message row kinds from this value on are the partner's rows. */
        const val FIRST_RECEIVER_ROW = 10
        const val OPACITY_ALPHA = 0x33
        const val BORDER_WIDTH_DP = 2
    }
}

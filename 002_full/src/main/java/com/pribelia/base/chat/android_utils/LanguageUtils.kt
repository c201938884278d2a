package com.pribelia.base.chat.android_utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Language of the SDK's texts. The chosen language is saved in the app's preferences; until one
 * is chosen the device language is used.
 */
object LanguageUtils {

    private const val PREFS = "language_utils"
    private const val KEY_LANGUAGE = "language"

    /** Same as getLanguage(). */
    val language: String
        @JvmName("currentLanguage") get() = getLanguage()

    /** ISO 639-1 code of the language in use, for example "en" or "vi". */
    fun getLanguage(): String =
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    /**
     * Saves locale as the chosen language, applies it to the application and recreates the open
     * activities so their texts are loaded again.
     */
    fun applyLanguage(locale: Locale) {
        val app = Utils.getApp()
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.language).apply()
        updateLocale(app, locale.language)
        Utils.getActivityList().forEach { activity ->
            updateLocale(activity, locale.language)
            if (!activity.isFinishing) activity.recreate()
        }
    }

    /** Makes the resources of context load their texts in language. */
    @Suppress("DEPRECATION")
    fun updateLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Called from an activity's attachBaseContext to use the chosen language in it. */
    fun attachBaseContext(context: Context) {
        updateLocale(context, getLanguage())
    }
}

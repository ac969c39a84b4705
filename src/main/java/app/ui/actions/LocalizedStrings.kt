/*
 * Resolves string resources in a chosen language, not the system locale. It copies the app's
 * configuration, sets a locale on the copy, and reads the string from a context built from that
 * copy. ThemeMode.language picks the current language: ZH maps to simplified Chinese and EN to
 * English. The all-locales list lets callers accept text written in any supported language.
 */
package app.ui.actions

import android.content.res.Configuration
import java.util.Locale
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeMode

object LocalizedStrings {

    fun getStringForCurrentLocale(resId: Int, vararg formatArgs: Any): String {
        val locale = when (ThemeMode.language) {
            AppLanguage.ZH -> Locale.SIMPLIFIED_CHINESE
            AppLanguage.EN -> Locale.ENGLISH
        }
        return getStringForLocale(locale, resId, *formatArgs)
    }

    fun getStringForLocale(locale: Locale, resId: Int, vararg formatArgs: Any): String {
        val baseContext = AppHolder.app
        val base = baseContext.resources
        // Copying the configuration leaves the app's own resources and locale unchanged.
        val config = Configuration(base.getConfiguration())
        config.setLocale(locale)
        return AppHolder.app.createConfigurationContext(config).getString(resId, *formatArgs)
    }

    /**
     * The current-language entry always repeats one of the other two. For example, with EN
     * current, ["Start", "开始", "Start"] becomes two entries after distinct.
     */
    fun getStringsForAllLocales(resId: Int, vararg formatArgs: Any): List<String> {
        return listOf(
            getStringForCurrentLocale(resId, *formatArgs),
            getStringForLocale(Locale.SIMPLIFIED_CHINESE, resId, *formatArgs),
            getStringForLocale(Locale.ENGLISH, resId, *formatArgs)
        ).distinct()
    }

    fun containsValue(resId: Int, value: String, vararg formatArgs: Any): Boolean {
        return getStringsForAllLocales(resId, *formatArgs).contains(value)
    }

    /** True when [value] is the string in any of the app's languages. */
    fun matchesAnyLocale(resId: Int, value: String, vararg formatArgs: Any): Boolean = containsValue(resId, value, *formatArgs)

    /** The string in the app's current language. */
    fun getString(resId: Int, vararg formatArgs: Any): String = getStringForCurrentLocale(resId, *formatArgs)
}

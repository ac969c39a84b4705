/*
 * Holds the app language as Compose state, defaulting to ZH; reading language subscribes
 * composables.
 */
package app.ui.theme

import androidx.compose.runtime.mutableStateOf

object ThemeMode {
    val languageState = mutableStateOf(AppLanguage.ZH)
    var language
        get() = languageState.value
        set(value) { languageState.value = value }
}

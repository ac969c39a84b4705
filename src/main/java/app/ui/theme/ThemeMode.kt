package app.ui.theme

import androidx.compose.runtime.mutableStateOf

object ThemeMode {
    val languageState = mutableStateOf(AppLanguage.ZH)
    /**
     * Reading this during composition recomposes readers when the language changes.
     */
    val language get() = languageState.value
}

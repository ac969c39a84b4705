package app.ui.theme

/** The app's own language setting, stored by name in prefs `app_settings` / `app_language`. */
enum class AppLanguage { ZH, EN }

/*
 * Loads theme and language from app_settings into shared UI state before setContent, so the first
 * frame already uses them. It then hands MainContent a repository that is built lazily.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.data.AllConfigsHolder
import com.solnero.fastClick.data.AppDatabase
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeMode

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val prefs = getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // Dark theme is the default when nothing is stored.
        val isDark = prefs.getBoolean("is_dark_theme", true)
        ThemeColors.darkState.value = isDark
        val langName = prefs.getString("app_language", "ZH") ?: "ZH"
        // Only the exact value EN selects English; any other stored string gives ZH.
        ThemeMode.languageState.value = if (langName == "EN") AppLanguage.EN else AppLanguage.ZH

        // The repository is created on first use
        val database = lazy { AppDatabase.getInstance(this) }
        // MainContent receives the Lazy itself, so the database is opened only if the value is
        // read.
        val repository = lazy { AllConfigsHolder(database.value.autoClickDao()) }

        setContent {
            MainContent(
                activity = this,
                actionState = repository
            )
        }
    }

    /** The user agreed to the privacy terms: the SDKs that need that consent may start now. */
    fun onPrivacyAgreed() {
        (application as? FastClickApp)?.initializePrivacySensitiveSdksIfNeeded(true)
    }
}

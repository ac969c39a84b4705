/*
 * Applies a Material 3 theme chosen by a dark flag and replaces LocalContext with a context whose
 * configuration carries the language from ThemeMode. The one-argument overload takes the flag from
 * ThemeColors.isDark, so changing either that state or ThemeMode.language recomposes the themed
 * content.
 */
@file:JvmName("ThemeKt")

package app.ui.theme

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * Roles not listed here keep the lightColorScheme defaults; the same holds for darkScheme below.
 */
private val lightScheme = lightColorScheme(
    primary = Color(0xFF059669),
    onPrimary = Color.White,
    secondary = Color(0xFF4F46E5),
    onSecondary = Color.White,
    tertiary = Color(0xFFD97706),
    onTertiary = Color.White,
    background = Color(0xFFF8FAFC),
    onBackground = Color(0xFF0F172A),
    surface = Color.White,
    onSurface = Color(0xFF0F172A),
    surfaceVariant = Color(0xFFF1F5F9),
    onSurfaceVariant = Color(0xFF64748B),
    outline = Color(0xFFE2E8F0),
)

private val darkScheme = darkColorScheme(
    primary = Color(0xFF10B981),
    onPrimary = Color(0xFF020617),
    secondary = Color(0xFF6366F1),
    onSecondary = Color.White,
    tertiary = Color(0xFFF59E0B),
    onTertiary = Color(0xFF020617),
    background = Color(0xFF0B1120),
    onBackground = Color(0xFFF8FAFC),
    surface = Color(0xFF151F32),
    onSurface = Color(0xFFF8FAFC),
    surfaceVariant = Color(0xFF1E293B),
    onSurfaceVariant = Color(0xFF94A3B8),
    outline = Color(0xFF233554),
)

/** Without darkTheme: the observable ThemeColors state (Java callers pass darkTheme). */
@Composable
fun MyApplicationTheme(content: @Composable () -> Unit) = MyApplicationTheme(ThemeColors.isDark, content)

@Composable
fun MyApplicationTheme(
    darkTheme: Boolean,
    content: @Composable () -> Any?,
) {
    val colorScheme = if (darkTheme) darkScheme else lightScheme
    val baseContext = LocalContext.current
    val currentLanguage = ThemeMode.language
    // This when has no else, so it must cover every AppLanguage entry; adding a language needs a
    // branch here before the code compiles.
    val targetLocale = when (currentLanguage) {
        AppLanguage.ZH -> Locale.SIMPLIFIED_CHINESE
        AppLanguage.EN -> Locale.ENGLISH
    }
    // Cached per language: recomputed only when currentLanguage changes, not when baseContext or
    // its configuration changes.
    val localizedConfig = remember(currentLanguage) {
        // Copies the base configuration so that setLocale leaves the base context's own
        // configuration untouched.
        val config = Configuration(baseContext.resources.configuration)
        config.setLocale(targetLocale)
        config
    }
    val localizedContext = remember(currentLanguage) {
        // Resources from this context resolve strings for targetLocale, so lookups through
        // LocalContext follow the selected language.
        baseContext.createConfigurationContext(localizedConfig)
    }

    // Only composables inside this provider see the localized context.
    CompositionLocalProvider(LocalContext provides localizedContext) {
        // content returns Any?, so it is wrapped in a lambda that drops the result, matching
        // MaterialTheme's Unit-returning content parameter.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = { content() },
        )
    }
}

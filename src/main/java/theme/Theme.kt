package theme

import androidx.compose.runtime.Composable
import app.ui.theme.MyApplicationTheme
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeMode

// The app.ui.theme members under the names some callers use.

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) = MyApplicationTheme(darkTheme, content)

fun getLanguage() = ThemeMode.language

fun tertiaryColor() = ThemeColors.tertiaryColor

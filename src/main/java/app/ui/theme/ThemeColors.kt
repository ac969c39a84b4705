/*
 * Keeps the dark-or-light flag in Compose snapshot state and derives eight colours from it. Each
 * colour getter reads darkState on every call, so composables that use a colour recompose when the
 * flag changes, and no colour is cached.
 */
package app.ui.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

object ThemeColors {
    val darkState = mutableStateOf(true) // 默认开启暗色模式

    /**
     * Each getter returns its first value when dark and its second when light: after
     * darkState.value = false, primaryColor returns Color(0xFFD97706).
     */
    val primaryColor get() = if (isDark) Color(0xFFF59E0B) else Color(0xFFD97706)
    val secondaryColor get() = if (isDark) Color(0xFF0B1120) else Color(0xFFF8FAFC)
    val tertiaryColor get() = if (isDark) Color(0xFF233554) else Color(0xFFE2E8F0)
    val onPrimaryColor get() = if (isDark) Color(0xFF151F32) else Color(0xFFFFFFFF)
    val surfaceColor get() = if (isDark) Color(0xFF6366F1) else Color(0xFF4F46E5)
    val outlineColor get() = if (isDark) Color(0xFF10B981) else Color(0xFF0D9488)
    val errorColor get() = if (isDark) Color(0xFF94A3B8) else Color(0xFF64748B)
    val onSurfaceColor get() = if (isDark) Color(0xFFF8FAFC) else Color(0xFF0F172A)
    /**
     * Reading this during composition subscribes the caller to darkState.
     */
    val isDark get() = darkState.value

    // The colours as static functions too: Java reads them as methods returning the colour's
    // packed long, and Kotlin callers use either form.
    @JvmStatic @JvmName("primaryColor") fun primaryColor() = primaryColor
    @JvmStatic @JvmName("secondaryColor") fun secondaryColor() = secondaryColor
    @JvmStatic @JvmName("tertiaryColor") fun tertiaryColor() = tertiaryColor
    @JvmStatic @JvmName("onPrimaryColor") fun onPrimaryColor() = onPrimaryColor
    @JvmStatic @JvmName("surfaceColor") fun surfaceColor() = surfaceColor
    @JvmStatic @JvmName("outlineColor") fun outlineColor() = outlineColor
    @JvmStatic @JvmName("errorColor") fun errorColor() = errorColor
    @JvmStatic @JvmName("onSurfaceColor") fun onSurfaceColor() = onSurfaceColor
}

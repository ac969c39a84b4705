package helpers

import app.ui.actions.LocalizedStrings

object ResourceStrings {
    /** True when [value] equals the string [resId] in any of the app's languages. */
    @JvmStatic
    fun matches(resId: Int, value: String): Boolean = LocalizedStrings.matchesAnyLocale(resId, value)
}

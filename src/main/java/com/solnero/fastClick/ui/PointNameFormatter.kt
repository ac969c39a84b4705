/*
 * Builds the current-locale action point name, passing the index as the string's format argument.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

class PointNameFormatter(
    private val strings: LocalizedStrings,
) : Function1<Int, String> {
    override fun invoke(index: Int) = strings.getStringForCurrentLocale(
        R.string.action_point_name,
        index,
    )
}

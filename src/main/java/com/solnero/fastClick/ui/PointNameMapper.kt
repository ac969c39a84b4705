/*
 * Same mapping as PointNameFormatter: an index goes in, and the current-locale action point name
 * with that index comes out.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

class PointNameMapper(
    private val strings: LocalizedStrings,
) : Function1<Int, String> {
    override fun invoke(index: Int) = strings.getStringForCurrentLocale(
        R.string.action_point_name,
        index,
    )
}

/*
 * Turns a point index into the current locale's point-name string, formatted with that index.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

val configPointName: (Int) -> String = { idx -> LocalizedStrings.getStringForCurrentLocale(R.string.action_config_point_name, idx) }

/*
 * Lambda that puts the index into the current locale's point-name string.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

val pointName: (Int) -> String = { idx -> LocalizedStrings.getStringForCurrentLocale(R.string.action_config_point_name, idx) }

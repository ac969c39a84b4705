/*
 * Builds a localized swipe action name from an index.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

/**
 * 按序号生成滑动动作名称。
 */
class SwipeActionNameFunction(private val receiver: Any) : (Int) -> String {
    override fun invoke(index: Int): String {
        // Fails with ClassCastException unless receiver is a LocalizedStrings.
        receiver as LocalizedStrings
        // Looks up action_swipe_action_name in the current locale, passing index along with it.
        return LocalizedStrings.getStringForCurrentLocale(
            R.string.action_swipe_action_name,
            index,
        )
    }
}

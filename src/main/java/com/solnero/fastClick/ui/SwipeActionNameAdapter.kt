/*
 * Turns a swipe index into its localized action name.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

/**
 * 滑动动作名称复用多语言字符串资源。
 */
class SwipeActionNameAdapter(private val receiver: Any) : (Int) -> String {
    override fun invoke(index: Int): String {
        // Throws ClassCastException unless receiver is a LocalizedStrings.
        receiver as LocalizedStrings
        // index goes with the action_swipe_action_name resource, resolved for the current locale.
        return LocalizedStrings.getStringForCurrentLocale(
            R.string.action_swipe_action_name,
            index,
        )
    }
}

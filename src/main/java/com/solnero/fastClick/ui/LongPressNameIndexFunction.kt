/*
 * Maps an index to a long-press action name by formatting a localized string resource with that
 * index for the current locale.
 */
package com.solnero.fastClick.ui

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

/**
 * 绑定到 [LocalizedStrings] 的 longPressActionName 引用：按序号返回长按动作的名称。
 */
class LongPressNameIndexFunction(val receiver: Any?) : Function1<Int, String> {

    override fun invoke(p1: Int): String {
        return LocalizedStrings.getStringForCurrentLocale(
            R.string.action_long_press_indexed_name, p1
        )
    }
}

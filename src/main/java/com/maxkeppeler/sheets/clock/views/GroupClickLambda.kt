package com.maxkeppeler.sheets.clock.views

/**
 * Calls [onGroupClick] with the captured group index.
 * */
internal class GroupClickLambda(
    private val onGroupClick: (Int) -> Unit,
    private val currentGroupIndex: Int
) : () -> Unit {
    /**
     * currentGroupIndex is fixed when built, so each group needs its own instance.
     */
    override fun invoke() {
        onGroupClick(currentGroupIndex)
    }
}

package com.solnero.fastClick.service

class ActionInvoker(
    private val action: () -> Any?,
    private val variant: Int
) : (Any?) -> Any? {
    /**
     * The argument is ignored by every variant.
     */
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // Discards the action's result and returns Unit; other variants return it.
            0 -> {
                // Tap handler: the tapped offset is not used.
                action.invoke()
                Unit
            }
            else -> action.invoke()
        }
    }
}

package app.ui.actions

/**
 * Immutable value. Two decisions are equal only when all six fields match, and null or another
 * type is never equal.
 */
data class UsageAccessDecision(
    /** 是否放行 */
    @JvmField val allowed: Boolean,
    /** 是否需要登录 */
    @JvmField val needsLogin: Boolean,
    /** 当前是否是 VIP */
    @JvmField val isVip: Boolean,
    /** 当前是否已登录 */
    @JvmField val loggedIn: Boolean,
    /** 已使用次数 */
    @JvmField val usedCount: Int,
    /** 剩余可用次数 */
    @JvmField val remainingCount: Int,
)

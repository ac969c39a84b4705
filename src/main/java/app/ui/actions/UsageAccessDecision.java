package app.ui.actions;

/**
 * Immutable value. Two decisions are equal only when all six fields match, and null or another
 * type is never equal.
 */
public final class UsageAccessDecision {

    /** 是否放行 */
    public final boolean allowed;

    /** 是否需要登录 */
    public final boolean needsLogin;

    /** 当前是否是 VIP */
    public final boolean isVip;

    /** 当前是否已登录 */
    public final boolean loggedIn;

    /** 已使用次数 */
    public final int usedCount;

    /** 剩余可用次数 */
    public final int remainingCount;

    public UsageAccessDecision(boolean allowed, boolean needsLogin, boolean isVip, boolean loggedIn, int usedCount, int remainingCount) {
        this.allowed = allowed;
        this.needsLogin = needsLogin;
        this.isVip = isVip;
        this.loggedIn = loggedIn;
        this.usedCount = usedCount;
        this.remainingCount = remainingCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageAccessDecision)) {
            return false;
        }
        UsageAccessDecision usageAccessDecision = (UsageAccessDecision) obj;
        return this.allowed == usageAccessDecision.allowed && this.needsLogin == usageAccessDecision.needsLogin && this.isVip == usageAccessDecision.isVip && this.loggedIn == usageAccessDecision.loggedIn && this.usedCount == usageAccessDecision.usedCount && this.remainingCount == usageAccessDecision.remainingCount;
    }

    @Override
    public final int hashCode() {
        // This is a 31-fold in field order: h starts at allowed, then h = h*31 + next field,
        // ending with remainingCount. Boolean.hashCode gives 1231 for true and 1237 for false. int
        // overflow wraps, and equal decisions still hash equally.
        return Integer.hashCode(this.remainingCount) + ((Integer.hashCode(this.usedCount) + ((Boolean.hashCode(this.loggedIn) + ((Boolean.hashCode(this.isVip) + ((Boolean.hashCode(this.needsLogin) + (Boolean.hashCode(this.allowed) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "UsageAccessDecision(allowed=" + this.allowed + ", needsLogin=" + this.needsLogin + ", isVip=" + this.isVip + ", loggedIn=" + this.loggedIn + ", usedCount=" + this.usedCount + ", remainingCount=" + this.remainingCount + ")";
    }
}

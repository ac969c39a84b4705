/*
 * Defines four fixed membership plans as constants. Each one has an id, a display name, a price
 * string and a token that the base class keeps under the name token.
 */
package app.membership;

public final class MembershipPlan extends MembershipPlanBase {
    /**
     * Prices are kept as strings, for example "69.9", so no number parsing or rounding happens
     * here.
     */
    public static final MembershipPlan LIFETIME = new MembershipPlan("1812", "永久会员", "69.9", "One-time purchase with long-term access", "3D312520B95CFE23FA1076664CFA5129");
    public static final MembershipPlan MONTHLY = new MembershipPlan("1814", "月会员", "29.9", "Short-term plan for trying membership features", "D8CAF68A62581163614823B748116607");
    public static final MembershipPlan WEEKLY = new MembershipPlan("1815", "周会员", "9.9", "Weekly membership plan", "F7B1BF677CCA73858B35A2C8412014ED");
    public static final MembershipPlan YEARLY = new MembershipPlan("1813", "年会员", "49.9", "Recommended long-term plan for regular users", "912CD982D564619A1921F3FAF2EA50DA");

    public MembershipPlan(final String id, final String name, final String price, final String description, final String subType) {
        super(id, name, price, description, subType);
    }
}

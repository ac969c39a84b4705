/*
 * Holds the shared fields of a plan and the ordered list of all plans.
 */
package app.membership;

import app.util.AppUtils;

import java.util.List;

public abstract class MembershipPlanBase {
    public final String id;
    public final String name;
    public final String price;
    public final String description;
    public final String token;

    public MembershipPlanBase(final String id, final String name, final String price, final String description, final String token) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.token = token;
    }

    /**
     * The list order is weekly, monthly, yearly, lifetime, which is not the order the constants
     * are declared in MembershipPlan. The list is a raw List, so readers must cast its elements.
     */
    public static final List plans = AppUtils.listOf(new MembershipPlanBase[]{MembershipPlan.WEEKLY, MembershipPlan.MONTHLY, MembershipPlan.YEARLY, MembershipPlan.LIFETIME});
}

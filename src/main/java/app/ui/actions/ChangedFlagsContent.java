/*
 * Recomposition callback that re-enters one of two VipComposables sections with the captured
 * changed flags: index 0 selects MembersSection, and any other value selects ActionSection.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChangedFlagsContent implements Function2 {
    public final int auxProductTypeA;
    public final int index;

    /**
     * Arguments arrive in reverse of field order: the first becomes the flags and the second the
     * index.
     */
    public ChangedFlagsContent(int i, int variant) {
        this.index = variant;
        this.auxProductTypeA = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets the force bit, so the section recomposes instead of skipping.
                VipComposables.MembersSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.auxProductTypeA | 1));
                break;
            default:
                VipComposables.ActionSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.auxProductTypeA | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Recomposition callback that replays VipComposables.SettingsActionItem with the title, icon,
 * enabled state and click handler captured at construction.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int iconRes;
    public final String title;
    public final int changedFlags;

    public ScreenComposable(String title, int iconRes, boolean enabled, Function0 onClick, int changedFlags) {
        this.title = title;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // The incoming changed value is unboxed but ignored, and the captured flags drive
        // recomposition instead.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        String str = this.title;
        int i = this.iconRes;
        // Setting bit 0 forces SettingsActionItem to recompose rather than skip, and the rest of
        // the original flags are kept.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VipComposables.SettingsActionItem(str, i, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

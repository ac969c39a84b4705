/*
 * Lookup table that turns AppLanguage ordinals into switch labels: ZH maps to 1, EN to 2, and any
 * other ordinal to 0.
 */
package app.ui.actions;

import app.ui.theme.AppLanguage;

public abstract class ModeSwitchMap {
    // Maps AppLanguage ordinals to switch case indices
    public static final int[] $SwitchMap$app$ui$theme$AppLanguage;

    static {
        int[] map = new int[AppLanguage.values().length];
        // A constant missing at runtime throws NoSuchFieldError, and catching it leaves that slot
        // at 0 rather than failing class setup.
        try {
            map[AppLanguage.ZH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppLanguage.EN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$theme$AppLanguage = map;
    }
}

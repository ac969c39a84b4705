/*
 * MainTab slots not listed here keep 0, which matches no case label. Each NoSuchFieldError catch
 * lets class loading continue when a listed constant is absent, leaving that slot at 0.
 */
package com.solnero.fastClick.ui;

// Maps tab ordinals to case numbers for switch statements over MainTab.
public abstract class NavTabMapping {
    public static final int[] $SwitchMap$com$solnero$fastClick$ui$MainTab;

    static {
        int[] map = new int[MainTab.values().length];
        try {
            map[MainTab.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MainTab.Scene.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MainTab.Mine.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solnero$fastClick$ui$MainTab = map;
    }
}

package com.solnero.fastClick.service;

/**
 * Maps ClickType ordinals to case numbers 1 to 4, and any ordinal left unset stays 0. Each entry
 * is guarded, so a missing constant zeroes only its own slot.
 */
public abstract class ClickTypeSwitchMap {
    public static final int[] $SwitchMap$com$solnero$fastClick$service$ClickType;

    static {
        int[] map = new int[ClickType.values().length];
        try {
            map[ClickType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClickType.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClickType.LONG_PRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClickType.SWIPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solnero$fastClick$service$ClickType = map;
    }
}

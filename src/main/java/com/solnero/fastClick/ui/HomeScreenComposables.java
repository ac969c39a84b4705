/*
 * Holds the home screen's composable lambdas as static singletons. Each one is built once, when
 * the class loads, by wrapping a ComposeFunctionC, ComposeLambdas, ComposeLambdaDispatcher or
 * ComposableLambdaSlot instance in composableLambdaInstance with a fixed integer key and tracking
 * turned off. The slot fields at the end wrap five of these lambdas in ContentSlot or ScopedSlot.
 * Static fields are initialized in textual order, so each slot is declared after the lambda it
 * wraps.
 */
package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

public abstract class HomeScreenComposables {
    /**
     * The first argument is the lambda's group key, and every field in this class uses a different
     * one. The false turns off tracking for the lambda.
     */
    public static final ComposableLambda composeFunctionC27 = ComposableLambdaKt.composableLambdaInstance(322155024, false, new ComposeFunctionC(27));
    /**
     * Names and numbers do not always match: feedbackBackIcon wraps ComposeFunctionC(29), while
     * composeFunctionC27 and composeFunctionC28 use 27 and 28. To find which content a field
     * renders, follow the constructor argument, not the field name.
     */
    public static final ComposableLambda feedbackBackIcon = ComposableLambdaKt.composableLambdaInstance(701973743, false, new ComposeFunctionC(29));
    public static final ComposableLambda composeLambdas25 = ComposableLambdaKt.composableLambdaInstance(-433271196, false, new ComposeLambdas(25));
    public static final ComposableLambda composeLambdaDispatcher9 = ComposableLambdaKt.composableLambdaInstance(2003987774, false, new ComposeLambdaDispatcher(9));
    public static final ComposableLambda composeLambdaDispatcher10 = ComposableLambdaKt.composableLambdaInstance(-1770770777, false, new ComposeLambdaDispatcher(10));
    public static final ComposableLambda composeLambdas27 = ComposableLambdaKt.composableLambdaInstance(427973991, false, new ComposeLambdas(27));
    public static final ComposableLambda composeLambdas28 = ComposableLambdaKt.composableLambdaInstance(1630286686, false, new ComposeLambdas(28));
    public static final ComposableLambda composeLambdaDispatcher11 = ComposableLambdaKt.composableLambdaInstance(-2030531056, false, new ComposeLambdaDispatcher(11));
    public static final ComposableLambda composeLambdaDispatcher12 = ComposableLambdaKt.composableLambdaInstance(-644446998, false, new ComposeLambdaDispatcher(12));
    /**
     * aboutBackIcon is dispatcher 13, settingsBackIcon is dispatcher 0 and
     * settingsDialogDismissContent is ComposeLambdas 23. The fields with numbers in their names
     * skip exactly these values.
     */
    public static final ComposableLambda aboutBackIcon = ComposableLambdaKt.composableLambdaInstance(-355100117, false, new ComposeLambdaDispatcher(13));
    public static final ComposableLambda composeLambdas24 = ComposableLambdaKt.composableLambdaInstance(1022011292, false, new ComposeLambdas(24));
    public static final ComposableLambda composeLambdas29 = ComposableLambdaKt.composableLambdaInstance(-945910250, false, new ComposeLambdas(29));
    public static final ComposableLambda composeLambdaDispatcher14 = ComposableLambdaKt.composableLambdaInstance(-429761956, false, new ComposeLambdaDispatcher(14));
    public static final ComposableLambda composeLambdaDispatcher15 = ComposableLambdaKt.composableLambdaInstance(498252509, false, new ComposeLambdaDispatcher(15));
    /**
     * Within one class, the integer passed to the constructor is the only thing that tells
     * instances apart. ComposableLambdaSlot numbers its own instances from 0, separate from
     * ComposeLambdaDispatcher.
     */
    public static final ComposableLambda composableLambdaSlot0 = ComposableLambdaKt.composableLambdaInstance(1578226312, false, new ComposableLambdaSlot(0));
    /**
     * composableLambdaSlot3, further down this run, is the lambda that privacyCardContent wraps at
     * the end of the class.
     */
    public static final ComposableLambda composableLambdaSlot1 = ComposableLambdaKt.composableLambdaInstance(-633090688, false, new ComposableLambdaSlot(1));
    public static final ComposableLambda composableLambdaSlot2 = ComposableLambdaKt.composableLambdaInstance(878089350, false, new ComposableLambdaSlot(2));
    public static final ComposableLambda composableLambdaSlot3 = ComposableLambdaKt.composableLambdaInstance(967604686, false, new ComposableLambdaSlot(3));
    public static final ComposableLambda composeLambdaDispatcher16 = ComposableLambdaKt.composableLambdaInstance(-1756955044, false, new ComposeLambdaDispatcher(16));
    public static final ComposableLambda composeFunctionC28 = ComposableLambdaKt.composableLambdaInstance(1201553826, false, new ComposeFunctionC(28));
    /**
     * The declaration order differs from the numeric order: dispatchers 0 to 8 follow 9 to 16.
     * This causes no problem, because none of these fields reads another field; only the slot
     * fields at the end do.
     */
    public static final ComposableLambda settingsBackIcon = ComposableLambdaKt.composableLambdaInstance(-254036671, false, new ComposeLambdaDispatcher(0));
    public static final ComposableLambda composeLambdas21 = ComposableLambdaKt.composableLambdaInstance(-1136301547, false, new ComposeLambdas(21));
    public static final ComposableLambda composeLambdaDispatcher1 = ComposableLambdaKt.composableLambdaInstance(-1620947423, false, new ComposeLambdaDispatcher(1));
    public static final ComposableLambda composeLambdaDispatcher2 = ComposableLambdaKt.composableLambdaInstance(-775664603, false, new ComposeLambdaDispatcher(2));
    public static final ComposableLambda composeLambdaDispatcher3 = ComposableLambdaKt.composableLambdaInstance(509397926, false, new ComposeLambdaDispatcher(3));
    public static final ComposableLambda composeLambdas22 = ComposableLambdaKt.composableLambdaInstance(-657598150, false, new ComposeLambdas(22));
    public static final ComposableLambda settingsDialogDismissContent = ComposableLambdaKt.composableLambdaInstance(830509449, false, new ComposeLambdas(23));
    public static final ComposableLambda composeLambdaDispatcher4 = ComposableLambdaKt.composableLambdaInstance(-1944465842, false, new ComposeLambdaDispatcher(4));
    public static final ComposableLambda composeLambdaDispatcher5 = ComposableLambdaKt.composableLambdaInstance(345010575, false, new ComposeLambdaDispatcher(5));
    public static final ComposableLambda composeLambdaDispatcher6 = ComposableLambdaKt.composableLambdaInstance(1030981225, false, new ComposeLambdaDispatcher(6));
    public static final ComposableLambda composeLambdaDispatcher7 = ComposableLambdaKt.composableLambdaInstance(1598952301, false, new ComposeLambdaDispatcher(7));
    public static final ComposableLambda composeLambdaDispatcher8 = ComposableLambdaKt.composableLambdaInstance(-406538578, false, new ComposeLambdaDispatcher(8));
    public static final ComposableLambda composeLambdas26 = ComposableLambdaKt.composableLambdaInstance(1985694269, false, new ComposeLambdas(26));

    /** The detail pages' lambdas as composable slots for their Kotlin callers. */
    public static final ContentSlot feedbackInputPlaceholder = new ContentSlot(composeLambdaDispatcher9);
    /**
     * Both input placeholders use ContentSlot around dispatchers declared near the top of the
     * class, so those fields are already set when these initializers run.
     */
    public static final ContentSlot contactInputPlaceholder = new ContentSlot(composeLambdaDispatcher10);
    /**
     * submitButtonContent and feedbackCardContent wrap the same instances that composeLambdas27
     * and composeLambdas28 expose, so both names refer to one lambda object.
     */
    public static final ScopedSlot submitButtonContent = new ScopedSlot(composeLambdas27);
    public static final ScopedSlot feedbackCardContent = new ScopedSlot(composeLambdas28);
    /**
     * Moving this line above the declaration of composableLambdaSlot3 would break the textual
     * initialization order that it depends on.
     */
    public static final ScopedSlot privacyCardContent = new ScopedSlot(composableLambdaSlot3);
}

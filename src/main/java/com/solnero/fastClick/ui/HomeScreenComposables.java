package com.solnero.fastClick.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.actions.ComposeFunctionC;
import app.ui.actions.ComposeLambdas;

/**
 * Holder for content lambdas that capture nothing. Each one is built once, when the class first
 * loads, and the same instance is reused on every composition instead of being allocated per call.
 * No initializer refers to another, so declaration order does not matter.
 */
public abstract class HomeScreenComposables {
    /**
     * The first argument is the group key Compose uses when the lambda runs. Keep each key
     * unchanged, because a new key makes the runtime treat the content as new and drop state
     * remembered inside it. false means the instance is not tracked for recomposition, which fits
     * content that is never replaced.
     */
    public static final ComposableLambda composeFunctionC27 = ComposableLambdaKt.composableLambdaInstance(322155024, false, new ComposeFunctionC(27));
    public static final ComposableLambda composeFunctionC29 = ComposableLambdaKt.composableLambdaInstance(701973743, false, new ComposeFunctionC(29));
    public static final ComposableLambda composeLambdas25 = ComposableLambdaKt.composableLambdaInstance(-433271196, false, new ComposeLambdas(25));
    public static final ComposableLambda lambdaFactory9 = ComposableLambdaKt.composableLambdaInstance(2003987774, false, new LambdaFactory(9));
    public static final ComposableLambda lambdaFactory10 = ComposableLambdaKt.composableLambdaInstance(-1770770777, false, new LambdaFactory(10));
    public static final ComposableLambda composeLambdas27 = ComposableLambdaKt.composableLambdaInstance(427973991, false, new ComposeLambdas(27));
    public static final ComposableLambda composeLambdas28 = ComposableLambdaKt.composableLambdaInstance(1630286686, false, new ComposeLambdas(28));
    public static final ComposableLambda lambdaFactory11 = ComposableLambdaKt.composableLambdaInstance(-2030531056, false, new LambdaFactory(11));
    public static final ComposableLambda lambdaFactory12 = ComposableLambdaKt.composableLambdaInstance(-644446998, false, new LambdaFactory(12));
    public static final ComposableLambda lambdaFactory13 = ComposableLambdaKt.composableLambdaInstance(-355100117, false, new LambdaFactory(13));
    public static final ComposableLambda composeLambdas24 = ComposableLambdaKt.composableLambdaInstance(1022011292, false, new ComposeLambdas(24));
    public static final ComposableLambda composeLambdas29 = ComposableLambdaKt.composableLambdaInstance(-945910250, false, new ComposeLambdas(29));
    public static final ComposableLambda lambdaFactory14 = ComposableLambdaKt.composableLambdaInstance(-429761956, false, new LambdaFactory(14));
    public static final ComposableLambda lambdaFactory15 = ComposableLambdaKt.composableLambdaInstance(498252509, false, new LambdaFactory(15));
    /**
     * Within one class, the integer passed to the constructor is the only thing that tells
     * instances apart. ScopedLambdaFactory numbers its own instances from 0, separate from
     * LambdaFactory.
     */
    public static final ComposableLambda scopedLambdaFactory0 = ComposableLambdaKt.composableLambdaInstance(1578226312, false, new ScopedLambdaFactory(0));
    public static final ComposableLambda scopedLambdaFactory1 = ComposableLambdaKt.composableLambdaInstance(-633090688, false, new ScopedLambdaFactory(1));
    public static final ComposableLambda scopedLambdaFactory2 = ComposableLambdaKt.composableLambdaInstance(878089350, false, new ScopedLambdaFactory(2));
    public static final ComposableLambda scopedLambdaFactory3 = ComposableLambdaKt.composableLambdaInstance(967604686, false, new ScopedLambdaFactory(3));
    public static final ComposableLambda lambdaFactory16 = ComposableLambdaKt.composableLambdaInstance(-1756955044, false, new LambdaFactory(16));
    public static final ComposableLambda composeFunctionC28 = ComposableLambdaKt.composableLambdaInstance(1201553826, false, new ComposeFunctionC(28));
    public static final ComposableLambda lambdaFactory0 = ComposableLambdaKt.composableLambdaInstance(-254036671, false, new LambdaFactory(0));
    public static final ComposableLambda composeLambdas21 = ComposableLambdaKt.composableLambdaInstance(-1136301547, false, new ComposeLambdas(21));
    public static final ComposableLambda lambdaFactory1 = ComposableLambdaKt.composableLambdaInstance(-1620947423, false, new LambdaFactory(1));
    public static final ComposableLambda lambdaFactory2 = ComposableLambdaKt.composableLambdaInstance(-775664603, false, new LambdaFactory(2));
    public static final ComposableLambda lambdaFactory3 = ComposableLambdaKt.composableLambdaInstance(509397926, false, new LambdaFactory(3));
    public static final ComposableLambda composeLambdas22 = ComposableLambdaKt.composableLambdaInstance(-657598150, false, new ComposeLambdas(22));
    public static final ComposableLambda composeLambdas23 = ComposableLambdaKt.composableLambdaInstance(830509449, false, new ComposeLambdas(23));
    public static final ComposableLambda lambdaFactory4 = ComposableLambdaKt.composableLambdaInstance(-1944465842, false, new LambdaFactory(4));
    public static final ComposableLambda lambdaFactory5 = ComposableLambdaKt.composableLambdaInstance(345010575, false, new LambdaFactory(5));
    public static final ComposableLambda lambdaFactory6 = ComposableLambdaKt.composableLambdaInstance(1030981225, false, new LambdaFactory(6));
    public static final ComposableLambda lambdaFactory7 = ComposableLambdaKt.composableLambdaInstance(1598952301, false, new LambdaFactory(7));
    public static final ComposableLambda lambdaFactory8 = ComposableLambdaKt.composableLambdaInstance(-406538578, false, new LambdaFactory(8));
    public static final ComposableLambda composeLambdas26 = ComposableLambdaKt.composableLambdaInstance(1985694269, false, new ComposeLambdas(26));

    /** The detail pages' lambdas under the names their callers read (Kotlin callers get composable slots). */
    public static final ContentSlot feedbackInputPlaceholder = new ContentSlot(lambdaFactory9);
    public static final ContentSlot contactInputPlaceholder = new ContentSlot(lambdaFactory10);
    public static final ScopedSlot submitButtonContent = new ScopedSlot(composeLambdas27);
    public static final ScopedSlot feedbackCardContent = new ScopedSlot(composeLambdas28);
    public static final ScopedSlot privacyCardContent = new ScopedSlot(scopedLambdaFactory3);
    public static final ComposableLambda settingsBackIcon = lambdaFactory0;
    public static final ComposableLambda aboutBackIcon = lambdaFactory13;
    public static final ComposableLambda feedbackBackIcon = composeFunctionC29;
    public static final ComposableLambda settingsDialogDismissContent = composeLambdas23;
}

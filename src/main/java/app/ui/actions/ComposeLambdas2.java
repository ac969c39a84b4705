/*
 * Holds four singleton composable lambdas, built once at class load, each with a fixed key and
 * tracked set to false. They wrap ComposeFunctionC variants 0 to 2 and ComposeLambdas variant 0.
 */
package app.ui.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas2 {

    /**
     * ScreenContent variant 1 passes this as the first lambda of its TopAppBar, while
     * iconButtonLambda serves as the button content for variant 0.
     */
    public static final ComposableLambda appBarIcon = ComposableLambdaKt.composableLambdaInstance(
            -1226628230, false, new ComposeFunctionC(0)
    );
    public static final ComposableLambda iconButtonLambda = ComposableLambdaKt.composableLambdaInstance(
            1564387033, false, new ComposeFunctionC(1)
    );
    public static final ComposableLambda aboutLambda = ComposableLambdaKt.composableLambdaInstance(
            1644980730, false, new ComposeFunctionC(2)
    );
    public static final ComposableLambda feedbackLambda = ComposableLambdaKt.composableLambdaInstance(
            1396567081, false, new ComposeLambdas(0)
    );
}

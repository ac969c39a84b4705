package functions;

/** A composable lambda with a scope as compiled: Kotlin's Function3 of (scope, Composer, changed flags). */
public interface ComposeFunction3 extends kotlin.jvm.functions.Function3 {}

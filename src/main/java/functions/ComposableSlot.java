package functions;

/** A composable slot as compiled: Kotlin's Function2 of (Composer, changed flags). */
public interface ComposableSlot extends kotlin.jvm.functions.Function2 {}

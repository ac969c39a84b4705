package app.functions;

/** A composable slot as compiled: Kotlin's Function2 of (Composer, changed flags). */
public interface ComposableSlot extends functions.ComposableSlot {}

package app.functions;

/** A no-argument callback: Kotlin's Function0 (also functions.Function0, which Java lambdas cast to). */
public interface Action extends functions.Function0 {}

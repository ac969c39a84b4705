package a5;

/** Kotlin's Function1 under a short machine name. */
public interface k_2 extends kotlin.jvm.functions.Function1 {}

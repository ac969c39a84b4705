package a5;

/** Kotlin's Function3 under a short machine name. */
public interface p_2 extends kotlin.jvm.functions.Function3 {}

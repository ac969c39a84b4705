package a5;

/** Kotlin's Function0 under a short machine name. */
public interface a_2 extends kotlin.jvm.functions.Function0 {}

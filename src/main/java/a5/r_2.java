package a5;

/** Kotlin's Function4 under a short machine name. */
public interface r_2 extends kotlin.jvm.functions.Function4 {}

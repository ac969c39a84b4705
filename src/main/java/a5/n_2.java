package a5;

/** Kotlin's Function2 under a short machine name. */
public interface n_2 extends kotlin.jvm.functions.Function2 {}

package functions;

/** Kotlin's Function0 under the name the Java lambdas import. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {}

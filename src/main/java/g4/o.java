package g4;

/** RxJava's Function under its short machine name. */
public interface o<T, R> extends io.reactivex.functions.Function<T, R> {
}

package app.errors;

/** RxJava 2's Exceptions.throwIfFatal under the name DisposableSet uses. */
public final class FatalErrors {
    private FatalErrors() {}

    public static void throwIfFatal(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}

package app.util;

/** RxJava 2's ObjectHelper.requireNonNull under the name the disposables use. */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T requireNonNull(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}

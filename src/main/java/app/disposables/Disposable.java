package app.disposables;

/** RxJava 2's Disposable under the name the disposables here use. */
public interface Disposable extends io.reactivex.disposables.Disposable {
}

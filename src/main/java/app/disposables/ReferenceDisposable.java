/*
 * Disposable holding a non-null value. dispose clears it and passes the old value to onDisposed,
 * and isDisposed is true once the value is null.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/** RxJava 2's ReferenceDisposable (package-private there): disposes by taking its value once. */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    protected abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        // The plain read skips a write when already disposed; getAndSet lets only one of several
        // racing callers see the value, so onDisposed runs once.
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}

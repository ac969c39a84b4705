package app.containers;

import app.disposables.Disposable;

/** RxJava 2's DisposableContainer under the name DisposableSet implements. */
public interface Cancellable {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}

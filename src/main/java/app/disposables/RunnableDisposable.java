/*
 * Wraps a Runnable in a ReferenceDisposable; onDisposed runs the held Runnable, and toString shows
 * the disposed state together with the held value.
 */
package app.disposables;

public final class RunnableDisposable
        extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}

package app.query;

/** A Representation over a wrapped value, with its kind. */
public final class RepresentationImpl implements Representation {
    public final Wrapped wrapped;
    public final int kind;

    public RepresentationImpl(Wrapped wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}

package app.query;

/** A value a Representation wraps. */
public interface Wrapped {
}

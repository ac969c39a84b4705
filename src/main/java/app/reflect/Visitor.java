package app.reflect;

/** A visitor passed to the annotation visitor; ApiValue ignores it. */
public interface Visitor {
}

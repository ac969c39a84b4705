package app.reflect;

/** A class id passed to the annotation visitor; ApiValue ignores it. */
public final class ClassId {
}

package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** kotlin-reflect's minified annotation argument visitor, as ApiValue returns it. */
public interface u {
}

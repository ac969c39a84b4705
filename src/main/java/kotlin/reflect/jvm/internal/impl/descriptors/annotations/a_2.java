package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/** kotlin-reflect's minified Annotated: has annotations. */
public interface a_2 {
    i getAnnotations();
}

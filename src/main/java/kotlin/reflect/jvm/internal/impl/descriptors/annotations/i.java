package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/** kotlin-reflect's minified Annotations, as ApiValue holds it: no members are called. */
public interface i {
}

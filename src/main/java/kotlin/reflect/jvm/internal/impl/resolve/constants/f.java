package kotlin.reflect.jvm.internal.impl.resolve.constants;

/** kotlin-reflect's minified constant value, as ApiValue takes it: no members are called. */
public abstract class f {
}

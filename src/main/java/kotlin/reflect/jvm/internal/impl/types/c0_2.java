package kotlin.reflect.jvm.internal.impl.types;

/** kotlin-reflect's minified KotlinType, as ApiValue holds it: no members are called. */
public abstract class c0_2 {
}

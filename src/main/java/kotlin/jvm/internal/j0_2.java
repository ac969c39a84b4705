package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/** kotlin-stdlib's ReflectionFactory under its short machine name: b(c) is the class as a KClass. */
public class j0_2 extends ReflectionFactory {
    public KClass b(Class jClass) {
        return createKotlinClass(jClass);
    }
}

package kotlin.reflect.jvm.internal.impl.load.kotlin;

import app.reflect.ClassId;
import app.reflect.Visitor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.f;

/** kotlin-reflect's minified annotation array visitor, as ApiValue implements it. */
public interface v_2 {
    void M(Object component);

    void j();

    u T(ClassId classId);

    void i0(ClassId classId, Visitor visitor);

    void k0(f name);
}

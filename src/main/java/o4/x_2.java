package o4;

/** Kotlin's Unit under a short machine name: a is kotlin.Unit.INSTANCE. */
public final class x_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private x_2() {}
}

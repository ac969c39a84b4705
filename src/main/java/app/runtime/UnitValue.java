package app.runtime;

/**
 * The no-result value of the Java lambdas that declare a local of this type. Java has no alias for
 * kotlin.Unit (a final class), so this is a class of its own; callers only discard it.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}
}

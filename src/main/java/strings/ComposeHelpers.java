package strings;

/** The string helpers of app.ui.actions (ComposeHelpers.kt) under the name the QQ code calls. */
public final class ComposeHelpers {
    public static StringBuilder buildIntPair(int first, int second, String prefix, String middle, String suffix) {
        return app.ui.actions.ComposeHelpersKt.buildIntPair(first, second, prefix, middle, suffix);
    }
}

package androidx.compose.foundation;

/** A string-concatenation helper under its short machine name: appends both parts and returns the whole. */
public final class b_2 {
    private b_2() {}

    public static String q(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The same concatenation for the QQ SDK code (AuthClient, QQLoginHelper): the parts joined. */
    public static String A(String first, String second) {
        return first + second;
    }

    public static String n(String first, String second) {
        return first + second;
    }

    public static String o(String first, String second, String third) {
        return first + second + third;
    }
}

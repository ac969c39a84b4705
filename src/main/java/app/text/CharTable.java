/*
 * Lowercase hexadecimal digits indexed by nibble value, so CHARS[11] is 'b'.
 */
package app.text;

/** Hex digits. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}

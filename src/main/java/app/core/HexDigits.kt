package app.core

/** HttpUrl's hex digits for percent-escapes (private there). */
internal object HexDigits {
    @JvmField
    val DIGITS = "0123456789ABCDEF".toCharArray()
}

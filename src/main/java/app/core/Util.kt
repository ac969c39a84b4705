package app.core

import okhttp3.internal.parseHexDigit

/** HttpUrl's hex digits for percent-escapes (private there). */
internal object HexDigits {
    @JvmField
    val DIGITS = "0123456789ABCDEF".toCharArray()
}

/** OkHttp's hex-digit helper (a Char extension there) as AppCore calls it: the digit's value, or -1. */
internal object Util {
    @JvmStatic
    fun parseHexDigit(c: Char): Int = c.parseHexDigit()
}

package app.core

import okhttp3.internal.parseHexDigit

/** OkHttp's hex-digit helper (a Char extension there) as AppCore calls it: the digit's value, or -1. */
internal object Util {
    @JvmStatic
    fun parseHexDigit(c: Char): Int = c.parseHexDigit()
}

package app.text

/** Blank-string check as AppCore calls it. */
object StringUtils {
    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()
}

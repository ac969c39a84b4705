package app.util

/** The string check CommonUtils calls under this name. */
object ComposeSheetHelpers {
    /** Whether [value] is null or empty. */
    @JvmStatic
    fun d(value: String?): Boolean = value.isNullOrEmpty()
}

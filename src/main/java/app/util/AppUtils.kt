package app.util

import android.os.Environment
import android.util.Log

/** A list helper, the external storage check and the error log the app's helpers use. */
object AppUtils {
    /** The array's elements as a list. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /** Whether external storage is mounted and readable/writable. */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** Logs a caught error. */
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("AppUtils", error.message ?: error.toString(), error)
    }
}

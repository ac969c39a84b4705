package app.util

import android.os.Environment
import android.util.Log

/** List and storage helpers the callers use under these names. */
object ClickActionLists {
    /** A one-element list. */
    @JvmStatic
    fun <T> of(element: T): List<T> = kotlin.collections.listOf(element)

    /** The array's elements as a list. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /** Whether external storage is mounted and readable/writable. */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** Logs a caught error. */
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("ClickActionLists", error.message ?: error.toString(), error)
    }
}

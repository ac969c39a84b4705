@file:JvmName("ListUtils")

package util

/** The last element of [list] (Kotlin's `last()` under the name the Java callers use). */
fun <T> last(list: List<T>): T = list.last()

/*
 * Packs several one-argument callbacks into one function object whose tag picks the behavior, and
 * tags with no branch return null. Tag 0 ties a lifecycle observer to a DisposableEffect, and tag
 * 6 forwards a string to a six-parameter callback. Tags 7 and 8 render collection elements and map
 * entries as text.
 */
package app.ui.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale
import java.util.concurrent.Callable

class SwitchLambda(
    val target: Any?,
    val tag: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            0 -> {
                val owner = target as LifecycleOwner
                val scope = arg as DisposableEffectScope
                val observer = ResumeMembershipObserver()
                owner.lifecycle.addObserver(observer)
                // The onDispose result is what invoke returns, and it removes the observer when
                // the effect is disposed.
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Any?, Any?, Any?, Any?, Any?) -> Any?
                val s = arg as String
                callback(s, null, null, null, null, null)
                Unit
            }
            7 -> when {
                // The identity check prints a marker instead of recursing when a collection holds
                // itself. Map keys and values below get the same guard and produce text like k=v.
                arg === target as AbstractCollection<*> -> "(this Collection)"
                else -> arg.toString()
            }
            8 -> {
                val map = target as AbstractMap<*, *>
                val entry = arg as Map.Entry<*, Any?>
                val builder = StringBuilder()
                val key = entry.key
                builder.append(
                    when {
                        key === map -> "(this Map)"
                        else -> key.toString()
                    }
                )
                    .append('=')
                val value = entry.value
                builder.append(
                    when {
                        value === map -> "(this Map)"
                        else -> value.toString()
                    }
                )
                    .toString()
            }
            else -> null
        }
    }
}

package app.ui.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.h0

/**
 * One function object serves several call sites, chosen by tag; each branch casts target and arg
 * to its own types, so a mismatched pair throws ClassCastException.
 */
class SwitchLambda(
    val target: Any?,
    val tag: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            // The observer is added when the effect starts and removed on dispose, so it never
            // outlives the composition that registered it.
            0 -> {
                val owner = target as LifecycleOwner
                val scope = arg as DisposableEffectScope
                val observer = ResumeMembershipObserver()
                owner.lifecycle.addObserver(observer)
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            1 -> run {
                val result = run {
                    val ref = target as h0
                    AmbiguousColumnResolver.c(ref, arg as List<String>)
                }
                result
            }
            2 -> CoroutinesRoom.Companion.a(target as Callable<Void>, arg as SQLiteConnection)
            3 -> RoomConnectionManager.a(target as RoomConnectionManager, arg as SupportSQLiteDatabase)
            4 -> RoomSQLiteQuery.h(target as RoomSQLiteQuery, arg as SQLiteStatement)
            5 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(target as Locale, arg as SupportSQLiteDatabase)
            // Only the first argument is passed; the other five are always null, and the
            // callback's result is discarded in favour of Unit.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Any?, Any?, Any?, Any?, Any?) -> Any?
                val s = arg as String
                callback(s, null, null, null, null, null)
                Unit
            }
            // The identity check stops a collection that contains itself from recursing forever
            // while being rendered, printing "(this Collection)" instead.
            7 -> when {
                arg === target as AbstractCollection<*> -> "(this Collection)"
                else -> arg.toString()
            }
            // Renders one map entry as "key=value", guarding both sides against self-reference; an
            // entry with key 1 whose value is the map gives "1=(this Map)".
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
            else -> (target as kotlin.text.i).d(arg as Int?)
        }
    }
}

package app.core

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

/** Watches the identifier provider and asks again for the OAID when it changes. */
class SqlWorkCallback(handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        AppCore.requestAndClear(0)
    }
}

/**
 * The identifier work thread: a what=11 request reads the id of the bundle's "type" (0 OAID, 1 VAID,
 * 2 AAID, 4 OAID status) from the system identifier provider into [AppCore.pendingValue] and wakes
 * the waiting [AppCore.requestAndClear].
 */
class SqlWorkHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 11) return
        val type = msg.data.getInt("type")
        val appId = msg.data.getString("appid")
        val path = when (type) {
            0 -> "OAID"
            1 -> "VAID_$appId"
            2 -> "AAID_$appId"
            4 -> "OAIDSTATUS"
            else -> null
        }
        val value = path?.let { readId(it) }
        synchronized(AppCore.lock) {
            AppCore.pendingValue = value
            (AppCore.lock as Object).notify()
        }
    }

    private fun readId(path: String): String? = try {
        AppCore.appContext?.contentResolver?.query(
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/$path"), null, null, null, null
        )?.use { if (it.moveToNext()) it.getString(it.getColumnIndex("value")) else null }
    } catch (e: Exception) {
        null
    }
}

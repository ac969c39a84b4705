package com.solnero.fastClick.service

import android.util.Log

/** Logcat trail of every executed action: "type|x|y|timestamp". */
object CoordinateLogger {
    @JvmStatic
    fun i(message: String) {
        Log.i("CoordinateLogger", message)
    }
}

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts an activity; a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK. */
object IntentStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

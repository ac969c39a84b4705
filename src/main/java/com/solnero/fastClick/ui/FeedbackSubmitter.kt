/*
 * Runs the feedback submit sequence: it raises isSubmitting, waits 1200 ms, lowers the flag, shows
 * a success toast, empties both input fields and calls onBack. The scope-taking invoke ignores its
 * scope and forwards the stored states to the five-argument overload.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solnero.fastClick.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class FeedbackSubmitter(
    private val context: Context,
    private val onBack: () -> Unit,
    private val isSubmitting: MutableState<Boolean>,
    private val feedbackContent: MutableState<String>,
    private val contactInfo: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body the feedback submit button launches. */
    override suspend fun invoke(scope: CoroutineScope) = invoke(context, onBack, isSubmitting, feedbackContent, contactInfo)

    suspend operator fun invoke(
        context: Context,
        onBack: () -> Unit,
        isSubmitting: MutableState<Boolean>,
        feedbackContent: MutableState<String>,
        contactInfo: MutableState<String>
    ) {
        isSubmitting.value = true
        // delay suspends the coroutine instead of blocking the thread, so the UI keeps rendering
        // with isSubmitting true for the 1.2 seconds.
        delay(1200)
        isSubmitting.value = false
        Toast.makeText(context, context.getString(R.string.feedback_toast_success), Toast.LENGTH_LONG).show()
        // Both fields are cleared after the toast, and onBack runs last, so the page is left with
        // empty inputs.
        feedbackContent.value = ""
        contactInfo.value = ""
        onBack()
    }
}

/*
 * Adapts one class to two callback shapes chosen by variant. Variant 0 reads the two arguments as
 * Float offsets and passes them, with the stored layout params, service and ComposeView, to
 * FloatingWindowService.moveOverlayWindow. Any other variant reads them as a Composer and change
 * flags and renders the card body as a composable. The three stored values are untyped and cast
 * only at call time, so their runtime types must match the chosen variant or the cast fails.
 */
package com.solnero.fastClick.service

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.solnero.fastClick.ui.CardContentLambda

class OverlayCardContent(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val variant: Int
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: Any?, value2: Any?): Any? =
        when (variant) {
            0 -> FloatingWindowService.moveOverlayWindow(
                params = first as WindowManager.LayoutParams,
                service = second as FloatingWindowService,
                view = third as ComposeView,
                dx = columnScope as Float,
                dy = value2 as Float
            )

            else -> {
                // Runs the card as a composable body with the given composer and change flags.
                val content: @Composable () -> Unit = { PrivacyConsentCard() }
                (content as ComposableLambda).invoke(columnScope as Composer, value2 as Int)
            }
        }

    /**
     * Draws a full-width card with 24 dp corners, a dark container and a half-transparent blue
     * border; its body is a CardContentLambda built with variant 2 from the stored Context and two
     * () -> Unit callbacks.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PrivacyConsentCard() {
        val cardShape = RoundedCornerShape(24.dp)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            shape = cardShape,
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF1E293B)
            ),
            border = BorderStroke(
                1.dp,
                Color(0xFF00A2FF).copy(alpha = 0.5f)
            ),
            content = CardContentLambda(
                first as Context,
                second as () -> Unit,
                third as () -> Unit,
                2
            ) as @Composable ColumnScope.() -> Unit
        )
    }
}

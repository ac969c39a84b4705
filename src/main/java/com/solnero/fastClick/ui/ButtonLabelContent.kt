/*
 * Draws a button label inside a Row by unpacking the three untyped invoke arguments into a
 * RowScope, a Composer and an Int change mask, then running a composable body with them. The kind
 * field selects the label style, and floatingActive selects which string that style shows.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R

class ButtonLabelContent(
    val floatingActive: Boolean,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Callers must pass the row scope, the composer and the change mask in that order, because
     * each argument is cast to that type and any other value throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Button label, run with the composer handed in by the caller
        val content: @Composable RowScope.() -> Unit = {
            when (kind) {
                // Kind 0 is the floating-window toggle: with floatingActive true it shows the
                // close-floating text, otherwise the open-floating text, bold and centred across
                // the full width.
                0 -> {
                    val text = androidx.compose.ui.res.stringResource(if (floatingActive) R.string.home_close_floating else R.string.home_open_floating)
                    androidx.compose.material3.Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 15.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
                else -> {
                    // Any other kind, for example 1, uses floatingActive to choose between the
                    // buy-now and payment-unavailable strings, drawn in white.
                    val text = androidx.compose.ui.res.stringResource(if (floatingActive) R.string.mine_buy_now else R.string.mine_payment_unavailable)
                    androidx.compose.material3.Text(
                        text = text,
                        color = androidx.compose.ui.graphics.Color.White
                    )
                }
            }
        }
        (content as ComposableLambda)(scope, composer, changed)
        return kotlin.Unit
    }
}

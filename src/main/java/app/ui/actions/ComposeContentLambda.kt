/*
 * Draws one of three Compose contents, chosen by [caseIndex], from a single captured value. The
 * three invoke arguments are the receiver scope, the Composer and the changed flags. runComposable
 * casts them to those types and passes them to the content lambda through ComposableLambda.invoke.
 * Case 0 draws a title, case 1 draws a membership badge, case 2 draws two settings rows, and any
 * other index draws nothing.
 */
package app.ui.actions

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipUiState
import com.solnero.fastClick.ui.ActionClickHandler
import com.solnero.fastClick.ui.settingsRow
import app.ui.theme.ThemeColors

/** Three-argument lambda whose body is selected by [caseIndex]. */
class ComposeContentLambda(
    val captured: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * For cases 0 to 2, o2 must be a Composer and o3 an Int, or the checked casts in runComposable
     * throw. o1 is passed through unchecked as a RowScope or a ColumnScope.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val text = captured as String
                // Draws the captured string as centred, bold, white 16sp text.
                runComposable<RowScope>(o1, o2, o3) {
                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 16f.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                return Unit
            }
            1 -> {
                val ui = captured as MembershipUiState
                runComposable<RowScope>(o1, o2, o3) {
                    // The star needs both flags. For example, isVip true with isForeverVip false
                    // gives the cart icon. isForeverVip true with isVip false falls through to the
                    // person icon.
                    val icon = when {
                        ui.isVip && ui.isForeverVip -> Icons.Default.Star
                        ui.isVip -> Icons.Default.ShoppingCart
                        else -> Icons.Default.Person
                    }
                    Icon(
                        imageVector = icon,
                        contentDescription = "Membership",
                        modifier = Modifier.size(16f.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(6f.dp))
                    // The label follows the same three conditions as the icon, so the icon and
                    // text always match: star with goto_vip, cart with upgrade_vip, person with
                    // login.
                    val label = when {
                        ui.isVip && ui.isForeverVip -> stringResource(R.string.mine_btn_goto_vip)
                        ui.isVip -> stringResource(R.string.mine_btn_upgrade_vip)
                        else -> stringResource(R.string.mine_btn_login)
                    }
                    Text(
                        text = label,
                        color = Color.White,
                        fontSize = 13f.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                return Unit
            }
            2 -> {
                val context = captured as Context
                runComposable<ColumnScope>(o1, o2, o3) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // remember(context) keeps the same ActionClickHandler across
                        // recompositions and builds a new one only when context changes. Each row
                        // gets its own handler code, 6 or 7.
                        settingsRow(
                            icon = Icons.Default.Lock,
                            title = stringResource(R.string.settings_row_privacy_policy_title),
                            subtitle = stringResource(R.string.settings_row_privacy_policy_sub),
                            onClick = remember(context) { ActionClickHandler(context, 6) }
                        )
                        // A 1dp line in the tertiary colour at half alpha, inset 20dp on each
                        // side, separates the two rows.
                        Divider(
                            modifier = Modifier.padding(horizontal = 20f.dp),
                            thickness = 1f.dp,
                            color = ThemeColors.tertiaryColor.copy(alpha = 0.5f)
                        )
                        settingsRow(
                            icon = Icons.Default.Info,
                            title = stringResource(R.string.settings_row_agreement_title),
                            subtitle = stringResource(R.string.settings_row_agreement_sub),
                            onClick = remember(context) { ActionClickHandler(context, 7) }
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Unknown indices compose nothing and ignore all three arguments.
                return Unit
            }
        }
    }
}

/** Invokes a composable lambda through its compiled (receiver, Composer, changed) form. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun <S> runComposable(scope: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
    (content as ComposableLambda).invoke(scope as S, composer as Composer, changed as Int)
}

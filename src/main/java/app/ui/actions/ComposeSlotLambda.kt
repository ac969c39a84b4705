/*
 * Supplies the body of a composable slot whose content depends on one MutableState and an id.
 * invoke adapts the untyped three-argument call into a composable call of Content. Content then
 * emits a pay method card, three bottom navigation items or a logout row. Every clickable element
 * gets a StateAction built from the same state with its own id, so that object handles all state
 * reads and writes. Which StateAction id matches which element (0, 11 to 13, 21) is the contract
 * between this class and StateAction.
 */
package app.ui.actions

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.R
import com.solnero.fastClick.ui.MainTab
import com.solnero.fastClick.ui.PreviewComposables
import com.solnero.fastClick.ui.settingsRow

/**
 * Slot contents driven by one state; [id] picks the pay method card (0),
 * the bottom navigation items (1) or the logout row (other).
 */
class ComposeSlotLambda(
    val state: MutableState<*>,
    val id: Int,
) : (Any?, Any?, Any?) -> Any? {
    /** Draws [Content] with the Composer and changed flags passed as in compiled code. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Wrapping Content in a composable lambda lets the raw Composer and changed bits be
        // forwarded unchanged; composer must be a Composer and changed an Int, otherwise the casts
        // throw.
        val content: @Composable (Any?) -> Unit = { Content(it) }
        @Suppress("UNCHECKED_CAST")
        (content as ComposableLambda).invoke(scope, composer as Composer, changed as Int)
        return Unit
    }

    @Composable
    fun Content(scope: Any?): Any? {
        when (id) {
            // Shows a heading and a single option, which is selected only when the state holds
            // PayWay.ZFB; any other value leaves it unselected.
            0 -> {
                Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp)) {
                    Text(
                        stringResource(R.string.vip_pay_method),
                        Modifier.padding(bottom = 14.dp),
                        color = Color(4294507260L),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The click action is remembered without keys, so it keeps the state object
                    // from the first composition even if a later composition supplies another
                    // state.
                    PayWayOption(
                        stringResource(R.string.vip_pay_alipay),
                        R.mipmap.ic_vip_alipay,
                        state.value == PayWay.ZFB,
                        remember { StateAction(state, 0) },
                    )
                }
            }
            1 -> {
                // Id 1 requires the scope argument to be a RowScope, because the NavigationBarItem
                // calls need it; another scope type throws ClassCastException.
                with(scope as RowScope) {
                    // Each item is selected when the state equals its tab (Home, Scene, Mine) and
                    // clicks through StateAction ids 11, 12 and 13 in that order; all three share
                    // the same colour set.
                    NavigationBarItem(
                        selected = state.value == MainTab.Home,
                        onClick = remember { StateAction(state, 11) },
                        icon = { PreviewComposables.homeIcon() },
                        label = { PreviewComposables.homeLabel() },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            selectedTextColor = ThemeColors.outlineColor(),
                            indicatorColor = ThemeColors.outlineColor(),
                            unselectedIconColor = ThemeColors.errorColor(),
                            unselectedTextColor = ThemeColors.errorColor(),
                        ),
                    )
                    NavigationBarItem(
                        selected = state.value == MainTab.Scene,
                        onClick = remember { StateAction(state, 12) },
                        icon = { PreviewComposables.sceneIcon() },
                        label = { PreviewComposables.sceneLabel() },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            selectedTextColor = ThemeColors.outlineColor(),
                            indicatorColor = ThemeColors.outlineColor(),
                            unselectedIconColor = ThemeColors.errorColor(),
                            unselectedTextColor = ThemeColors.errorColor(),
                        ),
                    )
                    NavigationBarItem(
                        selected = state.value == MainTab.Mine,
                        onClick = remember { StateAction(state, 13) },
                        icon = { PreviewComposables.mineIcon() },
                        label = { PreviewComposables.mineLabel() },
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.onPrimary,
                            selectedTextColor = ThemeColors.outlineColor(),
                            indicatorColor = ThemeColors.outlineColor(),
                            unselectedIconColor = ThemeColors.errorColor(),
                            unselectedTextColor = ThemeColors.errorColor(),
                        ),
                    )
                }
            }
            else -> {
                // Any id other than 0 or 1 draws the logout settings row, whose click goes to
                // StateAction id 21.
                settingsRow(
                    Icons.Default.ExitToApp,
                    stringResource(R.string.settings_logout_title),
                    stringResource(R.string.settings_logout_subtitle),
                    onClick = remember { StateAction(state, 21) },
                )
            }
        }
        // Returns Unit so the result fits the untyped slot signature.
        return Unit
    }
}

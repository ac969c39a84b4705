package com.solnero.fastClick.ui

import androidx.compose.runtime.currentComposer

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.membership.MembershipPlanBase
import app.ui.theme.ThemeColors
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.membership.MembershipUiState

// Call forms the Mine, Scene and settings code uses for the classes and holders that do the work.

/** [ValueLambda] as a switch callback (kind 3: the dark theme switch). */
fun PreferenceToggleHandler(kind: Int, first: Any?, second: Any?): (Boolean) -> Unit {
    val action = ValueLambda(kind, first, second)
    return { action(it) }
}

@Suppress("UNCHECKED_CAST")
suspend fun clearCache(context: Context, isClearing: MutableState<*>, cacheSize: MutableState<*>) =
    clearCacheCoroutine(context, isClearing as MutableState<Boolean>, cacheSize as MutableState<String>)

/** Draws a composable slot object built in the compiler's output form (a `(Composer, Int)` body). */
@Suppress("UNCHECKED_CAST")
@Composable
fun DrawSlot(slot: Any) = (slot as @Composable () -> Unit)()

/** Runs a composable body from a Java restart lambda that holds the composer and flags. */
@Suppress("UNCHECKED_CAST")
internal fun replay(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as ComposableLambda).invoke(composer, changed)
}

/** The Mine tab list: the header, then the membership card and the service rows. */
fun LazyListScope.mineScreenItems(
    membership: MembershipUiState,
    onLoginClick: () -> Unit,
    context: Context,
    onNavigate: (String) -> Unit,
) {
    ConfigListLambda(onNavigate, membership, onLoginClick, context, 1).invoke(this)
}

/** The Scene tab list: one item with the header, the current scene and the scene cards. */
fun LazyListScope.sceneCards(
    currentConfig: AutoClickConfig?,
    scenes: List<SceneItem>,
    gson: ClickActionListJson,
    selected: MutableState<AutoClickConfig?>,
) {
    item { ScreenCardContent(currentConfig, selected, scenes, gson, 2).invoke(null) }
}

@Composable
fun membershipAndSceneContent(
    membership: MembershipUiState,
    context: Context,
    payWay: MutableState<*>,
    onBuyPlan: (MembershipPlanBase, PayWay) -> Unit,
) = MembershipAndSceneContent(membership, context, payWay, onBuyPlan).invoke()

/** The membership dialog's dismiss button. */
@Composable
fun TopBarLambda(state: MutableState<*>) = DrawSlot(NavBarContent(state, 3))

/** The Mine tab's service card: settings, feedback and about-us rows, each opening its page. */
fun MineServiceCardContent(onNavigate: (Any?) -> Unit, kind: Int): @Composable ColumnScope.() -> Unit = {
    SettingsCardContent(0, onNavigate)
    Divider(modifier = Modifier.padding(horizontal = 20.dp), thickness = 1.dp, color = ThemeColors.tertiaryColor.copy(alpha = 0.5f))
    SettingsRow(
        icon = Icons.Default.Email,
        title = stringResource(R.string.settings_row_feedback_title),
        subtitle = stringResource(R.string.settings_row_feedback_sub),
        onClick = { onNavigate("feedback") },
    )
    Divider(modifier = Modifier.padding(horizontal = 20.dp), thickness = 1.dp, color = ThemeColors.tertiaryColor.copy(alpha = 0.5f))
    SettingsCardContent(1, onNavigate)
}

/** Composable slots the Mine and Scene screens read, kept in the shared holders. */
@Suppress("UNCHECKED_CAST")
object ButtonStrings {
    val membershipTitle: String
        @Composable get() = stringResource(R.string.mine_membership_dialog_title)
    val leadingItem: @Composable LazyItemScope.() -> Unit get() = { (MineComposables.mineHeader as ComposableLambda).invoke(this, currentComposer, 0) }
    val filterChipLabel get() = MineComposables.alipayChipLabel as @Composable () -> Unit
    val textButtonLabel: @Composable RowScope.() -> Unit get() = { (MineComposables.supportLabel as ComposableLambda).invoke(this, currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
object ButtonIconHolder {
    val buttonLabel: @Composable RowScope.() -> Unit get() = { (OverlayComposables.lambda2 as ComposableLambda).invoke(this, currentComposer, 0) }
    val dialogTitle get() = OverlayComposables.lambda4 as @Composable () -> Unit
}

@Suppress("UNCHECKED_CAST")
object SceneLambdas {
    val headerCardContent: @Composable ColumnScope.() -> Unit get() = { (OverlayComposables.lambda1 as ComposableLambda).invoke(this, currentComposer, 0) }
}

@Suppress("UNCHECKED_CAST")
object SettingsLambdas {
    val languageButtonContent: @Composable RowScope.() -> Unit get() = { (HomeScreenComposables.composeLambdas21 as ComposableLambda).invoke(this, currentComposer, 0) }
}

/** The scene dialog's apply button: selects the config, closes the dialog, then [onApplied]. */
fun AgreementAcceptLambda(
    viewModel: AutoClickViewModel,
    config: AutoClickConfig,
    onApplied: () -> Unit,
    selected: MutableState<*>,
): () -> Unit {
    val action = PrivacyAgreementAction(viewModel, config, onApplied, selected)
    return { action() }
}

/** The logout dialog body inside its card: cancel, and the confirm button in a gradient of the two colours. */
@Composable
fun ColumnScope.LogoutConfirmContent(onConfirm: () -> Unit, onCancel: () -> Unit, textColor: Color, accentColor: Color) =
    with(LogoutConfirmContent(onCancel, onConfirm, textColor.toArgb().toLong(), accentColor.toArgb().toLong())) { Content() }

/*
 * Renders one of two Compose bodies picked by kind: a permission warning row with an action button
 * (kind 0), or the main screen body that switches on the selected tab (kind 1). Each public
 * constructor fixes kind and what the untyped fields hold, and Content casts them back to those
 * types, so a field read under the wrong kind throws ClassCastException. The runtime enters
 * through invoke(arg0) or the three-argument invoke, and both end in Content. Click handlers are
 * built inside remember so they survive recomposition.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda

import app.ui.actions.StateAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipUiState
import com.solnero.fastClick.service.BuyPlanAction
import app.ui.theme.ThemeColors

/**
 * kind 0：未开启权限的提示卡片内容；kind 1：主界面按当前标签页切换的内容。
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val sceneState: State<*>,
    val payload: Any,
    val primaryState: MutableState<*>,
    val secondary: Any,
    val tertiary: Any,
) : @Composable (Any?) -> Unit {

    /** invoke as the Compose runtime calls it (Function3 after the Compose compiler, which writes no bridge for a class). */
    private val composed: @Composable (Any?) -> Unit = { invoke(it) }
    /**
     * Forwards to composed with p2 cast to Composer and p3 to Int; composed then calls
     * invoke(arg0) with p1, so callers must pass arguments in that shape.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (composed as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)

    /**
     * Kind 0 constructor: payload is the warning text, and secondary and tertiary are the Boolean
     * states later handed to PrivacyAgreementAction.
     */
    constructor(
        sceneState: State<*>,
        payload: String,
        primaryState: MutableState<*>,
        secondary: MutableState<*>,
        tertiary: MutableState<*>,
    ) : this(0, sceneState, payload, primaryState, secondary, tertiary)

    @Composable
    override fun invoke(arg0: Any?) {
        Content(arg0)
    }

    /** The content itself: arg0 is the slot's scope (kind 0) or the scaffold's padding (kind 1). */
    @Composable
    fun Content(arg0: Any?): Any? = when (kind) {
            // Permission row: a warning icon and two lines of text on the left, and the action
            // button on the right.
            0 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // weight(1f) gives this inner row only the width left over after the button is
                    // measured, so long text wraps while the button keeps its size.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = stringResource(R.string.dialog_permission_title),
                            modifier = Modifier.size(32.dp),
                            tint = Color(0xFF00A2FF),
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.home_permission_title_unopened),
                                color = ThemeColors.onSurfaceColor(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // payload must be the String from the kind 0 constructor, shown here
                            // in the theme's error color.
                            Text(
                                text = payload as String,
                                color = ThemeColors.errorColor(),
                                fontSize = 13.sp,
                            )
                        }
                    }
                    // remember keyed on sceneState rebuilds the PrivacyAgreementAction only when a
                    // different State object arrives; a new primaryState, secondary or tertiary
                    // alone keeps the old action. The outer let wraps it in a fresh lambda on each
                    // recomposition.
                    Button(
                        onClick = remember(sceneState) {
                            // secondary and tertiary are cast to MutableState<Boolean>, which
                            // relies on the arguments the kind 0 constructor received.
                            PrivacyAgreementAction(
                                sceneState,
                                primaryState,
                                secondary as MutableState<Boolean>,
                                tertiary as MutableState<Boolean>,
                                0,
                            )
                        }.let { action -> { action.invoke() } },
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF00A2FF),
                        ),
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                        content = { ComposeLambdaCache.permissionButtonContent(this) },
                    )
                }
            }
            else -> {
                // For kind 1, arg0 must be the scaffold's PaddingValues, or this cast throws.
                val innerPadding = arg0 as PaddingValues
                Box(
                    modifier = Modifier.padding(innerPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // primaryState holds the selected MainTab; because it is read here, writing
                    // another tab to it recomposes this Box with that tab's screen.
                    when (primaryState.value as MainTab) {
                        // Each StateAction gets primaryState and its own number (7 to 10); keyless
                        // remember keeps the first instance for as long as this branch stays in
                        // composition.
                        MainTab.Home -> homeScreen(
                            payload as AutoClickViewModel,
                            remember { StateAction(primaryState, 7) },
                            remember { StateAction(primaryState, 8) },
                        )
                        MainTab.Scene -> SceneScreen(
                            payload as AutoClickViewModel,
                            remember { StateAction(primaryState, 9) },
                        )
                        MainTab.Mine -> {
                            // secondary is the Context from the kind 1 constructor, and the two
                            // handlers below are rebuilt when a different Context arrives.
                            val context = secondary as Context
                            // tertiary is cast to SnapshotStateList<String?> for
                            // StringListAppender, and sceneState must hold a MembershipUiState,
                            // which is read again on every recomposition.
                            mineScreen(
                                payload as AutoClickViewModel,
                                remember { StateAction(primaryState, 10) },
                                remember { StringListAppender(tertiary as SnapshotStateList<String?>, 1) },
                                sceneState.value as MembershipUiState,
                                remember(context) { ActionClickHandler(context, 3) },
                                remember(context) { BuyPlanAction(context, 1) },
                            )
                        }
                    }
                }
            }
        }

    /**
     * Kind 1 constructor: payload is the view model that all three tabs share, secondary is the
     * Context, tertiary is the string list and sceneState is the membership state.
     */
    constructor(
        payload: AutoClickViewModel,
        secondary: Context,
        primaryState: MutableState<*>,
        tertiary: SnapshotStateList<*>,
        sceneState: State<*>,
    ) : this(1, sceneState, payload, primaryState, secondary, tertiary)
}

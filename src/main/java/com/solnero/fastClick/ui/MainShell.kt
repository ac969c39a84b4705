package com.solnero.fastClick.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.actions.LocalizedStrings
import app.ui.actions.UsageAccessDecision
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipUiState
import com.solnero.fastClick.service.AutoClickController

/** The main screen's tabs, in bottom-bar order. */
enum class MainTab { Home, Scene, Mine }

/** The bottom navigation bar (NavBarContent kind 2): Home / Scene / Mine, a tap selects the tab. */
@Composable
fun MainBottomBar(selectedTab: MutableState<MainTab>) {
    val bar = remember(selectedTab) { NavBarContent(selectedTab, 2) }
    bar.invoke(currentComposer, 0)
}

/** The selected tab's body (ScreenContentLambda kind 1), inset by the scaffold's padding. */
@Composable
fun MainTabContent(
    viewModel: AutoClickViewModel,
    context: Context,
    selectedTab: MutableState<MainTab>,
    navBackStack: SnapshotStateList<String>,
    membershipState: State<MembershipUiState>,
    innerPadding: PaddingValues,
) {
    val body = remember(viewModel, context, selectedTab, navBackStack, membershipState) {
        ScreenContentLambda(viewModel, context, selectedTab, navBackStack, membershipState)
    }
    body(innerPadding)
}

/**
 * Shows a refused free-trial decision to the user (the same messages as the trial check of
 * ActionClickHandler), then clears it so that the next refusal shows again. Null and allowed
 * decisions show nothing.
 */
fun handleTrialStatus(context: Context, decision: UsageAccessDecision?) {
    if (decision == null || decision.allowed) return
    val message = LocalizedStrings.getString(
        if (decision.needsLogin) R.string.free_trial_exhausted_login else R.string.free_trial_exhausted_vip
    )
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    AutoClickController.clearTrialStatus()
}

/*
 * Lays out a column of dashboard cards: one built from the tutorial strings, one for click mode,
 * and a row pairing the swipe and recorder cards. The caller supplies every field, and calling the
 * instance from a lazy list item emits the layout. Each mode card gets the same three mode flags,
 * the ui state and the view model in both its main action and its footer. The swipe and recorder
 * cards share one action type and one footer type, and differ only in the integer 0 or 1 and in
 * their own callback and enabled flag.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R

/**
 * Holds no state of its own, so the mode flags it passes on are owned and changed outside this
 * class. swipeModeEnabled and recorderEnabled are plain Booleans fixed at construction, so a
 * changed value reaches the cards only through a new instance.
 */
class HomeModeItemContent(
    private val context: Context,
    private val uiState: State<Boolean>,
    private val viewModel: AutoClickViewModel,
    private val onClickModeClick: () -> Unit,
    private val clickModeState: MutableState<Boolean>,
    private val swipeModeState: MutableState<Boolean>,
    private val recorderState: MutableState<Boolean>,
    private val swipeModeEnabled: Boolean,
    private val onSwipeModeClick: () -> Unit,
    private val recorderEnabled: Boolean,
    private val onRecorderClick: () -> Unit
) {

    // Content of the home list item: tutorial card, click mode card, then swipe and recorder cards side by side.
    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {
        // The 16dp horizontal padding is applied once here, so every row below shares the same
        // inset. On a 372dp-wide item the rows get 340dp, and consecutive children are 10dp apart
        // vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The handler is remembered with the context as its only key, so it is rebuilt only
            // when a different context is passed. The integer 2 is passed through unchanged.
            DashboardCard(
                title = stringResource(R.string.tutorial_title),
                subtitle = stringResource(R.string.home_tutorial_subtitle),
                icon = Icons.Default.Info,
                containerColor = ThemeColors.surfaceColor(),
                mainAction = remember(context) { ActionClickHandler(context, 2) }
            )
            // This row holds a single weighted Box, so the click mode card fills the whole 340dp
            // row width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Uses the primary theme color, while the tutorial and swipe cards use the
                    // surface color. Its footer builds a new HomeSwitchContent each time the
                    // footer composes and invokes it at once, with the same arguments as the main
                    // action.
                    DashboardCard(
                        title = stringResource(R.string.home_click_mode_title),
                        subtitle = stringResource(R.string.home_click_mode_subtitle),
                        icon = Icons.Default.PlayArrow,
                        containerColor = ThemeColors.primaryColor(),
                        mainAction = remember(uiState, viewModel, onClickModeClick) {
                            // The action is cached across recompositions, keyed on the ui state,
                            // view model and callback. The three mode flags are not keys, so the
                            // cached action keeps the flag holders it was first built with until a
                            // key changes.
                            AutoClickToggleAction(
                                onClickModeClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel
                            )
                        },
                        footerContent = {
                            HomeSwitchContent(
                                onClickModeClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel
                            )()
                        }
                    )
                }
            }
            // Both boxes below have weight 1f, so after the 10dp gap they split the width equally:
            // with 340dp each card gets (340 - 10) / 2 = 165dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The action and the footer both receive 0, the swipe callback and
                    // swipeModeEnabled. A change to this card means editing both argument lists
                    // together.
                    DashboardCard(
                        title = stringResource(R.string.home_swipe_mode_title),
                        subtitle = stringResource(R.string.home_swipe_mode_subtitle),
                        icon = Icons.Default.PlayArrow,
                        containerColor = ThemeColors.surfaceColor(),
                        mainAction = remember(uiState, swipeModeEnabled, viewModel, onSwipeModeClick) {
                            // swipeModeEnabled is a remember key here, unlike anything in the
                            // click mode action. A different value between compositions therefore
                            // builds a fresh action holding the new flag.
                            SwitchClickAction(
                                0,
                                onSwipeModeClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel,
                                swipeModeEnabled
                            )
                        },
                        footerContent = {
                            SwitchRowContent(
                                0,
                                onSwipeModeClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel,
                                swipeModeEnabled
                            )()
                        }
                    )
                }
                // The second half of the row mirrors the swipe card, with 1 in place of 0 and the
                // recorder callback and flag.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The container color is a fixed ARGB literal rather than a ThemeColors value,
                    // so this card does not follow the theme the other cards use.
                    DashboardCard(
                        title = stringResource(R.string.home_recorder_title),
                        subtitle = stringResource(R.string.home_recorder_subtitle),
                        icon = Icons.Default.Add,
                        containerColor = Color(0xFF38BDF8),
                        mainAction = remember(uiState, recorderEnabled, viewModel, onRecorderClick) {
                            // recorderEnabled is also a key, so a change to it replaces the cached
                            // action. As with the other cards, the footer below is built anew on
                            // each composition and is not remembered.
                            SwitchClickAction(
                                1,
                                onRecorderClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel,
                                recorderEnabled
                            )
                        },
                        footerContent = {
                            SwitchRowContent(
                                1,
                                onRecorderClick,
                                clickModeState,
                                swipeModeState,
                                recorderState,
                                uiState,
                                viewModel,
                                recorderEnabled
                            )()
                        }
                    )
                }
            }
        }
    }
}

/*
 * Draws the action-configuration block for a lazy list: a header row with a title and the current
 * value, then a bordered card. The card's body is built by AutoClickColumnContent from the fields
 * this item holds. Only currentValue is read here; every other field is passed straight through to
 * that content, in the same order as declared.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import app.ui.theme.ThemeColors

/**
 * As a data class, equality and hashCode cover all eleven fields, including the view model,
 * context, lambdas and both sheet states, so two items are equal only when all of these are equal.
 */
data class ConfigSummaryItem(
    private val currentValue: String,
    private val config: AutoClickConfig,
    private val viewModel: AutoClickViewModel,
    private val enabled: Boolean,
    private val statusText: String,
    private val pointNameProvider: (Int) -> String,
    private val focusManager: FocusManager,
    private val context: Context,
    private val actionNameProvider: (Int) -> String,
    private val firstSheetState: com.maxkeppeker.sheets.core.models.base.UseCaseState,
    private val secondSheetState: com.maxkeppeker.sheets.core.models.base.UseCaseState
) {
    /**
     * The operator form lets an instance be called like a function with the lazy item scope it is
     * placed in.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
                    // SpaceBetween pushes the title to the start and the current value to the end,
                    // and both are centered vertically.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.home_config_actions_title),
                            color = ThemeColors.onSurfaceColor(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The prefix resource and currentValue are joined with no separator, so
                        // any spacing must come from the resource string.
                        Text(
                            text = "${stringResource(R.string.home_current_prefix)}$currentValue",
                            color = ThemeColors.outlineColor(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }

                    // Keeps a fixed 10dp gap between the header row and the card below.
                    Spacer(modifier = Modifier.height(10.dp))

                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor()),
                        border = BorderStroke(1.dp, ThemeColors.tertiaryColor())
                    ) {
                        // Builds AutoClickColumnContent from this item's fields and invokes it
                        // with the card's content scope as receiver and the active composer, so
                        // that content is laid out inside this card.
                        AutoClickColumnContent(config, viewModel, enabled, statusText, pointNameProvider, focusManager, context, actionNameProvider, firstSheetState, secondSheetState).invoke(this, currentComposer, 0)
                    }
                }
    }
}

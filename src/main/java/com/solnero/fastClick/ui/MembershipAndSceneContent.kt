/*
 * Draws one of two UI pieces picked by a branch tag: either a membership section with a
 * description, a chip, one card per plan and an optional support button, or a single agreement
 * button. Each public constructor fixes the tag and stores its arguments in the untyped source,
 * detail and content fields, which invoke casts back. The shared selectedState is handed to the
 * chip, plan and accept callbacks, which are built inside remember so they survive recomposition.
 */
package com.solnero.fastClick.ui

import app.ui.actions.ActionCallback
import app.ui.actions.ActionLambda2
import app.ui.actions.StateSetter
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.membership.MembershipPlanBase
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.membership.MembershipUiState
import app.ui.theme.ThemeColors

// branch 0 draws the membership section, any other value the scene button.
class MembershipAndSceneContent private constructor(
    val branch: Int,
    val source: Any,
    val detail: Any,
    val selectedState: MutableState<*>,
    val content: Function<*>,
) {
    /**
     * Membership form, tag 0: the plan click handler is stored as content and later cast to a
     * function of plan and pay way.
     */
    constructor(
        membership: MembershipUiState,
        context: Context,
        selectedState: MutableState<*>,
        onPlanClick: Function2<*, *, *>,
    ) : this(0, membership, context, selectedState, onPlanClick)

    /**
     * Scene form, tag 1: the accept callback is stored as content.
     */
    constructor(
        model: AutoClickViewModel,
        config: AutoClickConfig,
        accept: () -> Unit,
        selectedState: MutableState<*>,
    ) : this(1, model, config, selectedState, accept)

    @Composable
    operator fun invoke() {
        // The unchecked casts below hold because the primary constructor is private, so only the
        // two public constructors set the tag, and each pairs it with matching argument types.
        when (branch) {
            0 -> {
                val membership = source as MembershipUiState
                val context = detail as Context
                val slot = content as (MembershipPlanBase, PayWay) -> Unit
                Column(
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A message that is empty or only whitespace falls back to the guest
                    // description resource.
                    val description = if (membership.message.isBlank()) {
                        stringResource(R.string.mine_membership_dialog_guest_desc)
                    } else {
                        membership.message
                    }
                    Text(
                        text = description,
                        color = ThemeColors.errorColor(),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The chip is always drawn selected, and its setter is remembered with no
                        // keys, so it keeps the first selectedState it was given.
                        FilterChip(
                            selected = true,
                            onClick = remember { StateSetter(selectedState, 14) }.let { setter -> { setter.invoke() } },
                            label = ButtonStrings.filterChipLabel,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Plans render in list order, and an empty list leaves this column empty.
                        for (plan in membership.plans) {
                            // A plan whose token is empty or whitespace-only reaches the card with
                            // enabled set to false.
                            val enabled = plan.token.isNotBlank()
                            // Keyed on slot and plan, so each plan keeps the same callback object
                            // across recompositions until either of them changes.
                            val onClick = remember(slot, plan) { ActionCallback(slot, plan, selectedState) }
                            MembershipPlanCard(
                                plan,
                                enabled,
                                onClick,
                            )
                        }
                    }
                    // The support button appears only when the support URL is non-blank, and its
                    // callback is rebuilt when context or membership changes.
                    if (membership.supportUrl.isNotBlank()) {
                        TextButton(
                            onClick = remember(context, membership) { ActionLambda2(6, context, membership) },
                            content = ButtonStrings.textButtonLabel,
                        )
                    }
                }
            }
            else -> {
                val model = source as AutoClickViewModel
                val config = detail as AutoClickConfig
                val accept = content as () -> Unit
                Button(
                    onClick = remember(model, config, accept) {
                        // Keyed on model, config and accept; selectedState is passed to the same
                        // lambda.
                        AgreementAcceptLambda(model, config, accept, selectedState)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ThemeColors.outlineColor(),
                    ),
                    content = ButtonIconHolder.buttonLabel,
                )
            }
        }
    }
}

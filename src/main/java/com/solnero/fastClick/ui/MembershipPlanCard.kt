package com.solnero.fastClick.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.membership.MembershipPlanBase
import app.ui.theme.ThemeColors

/**
 * Plan card: name and price share the top row, the description sits below, and a full-width button
 * starts payment.
 */
@Composable
fun MembershipPlanCardContent(plan: MembershipPlanBase, enabled: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pins the name to the left edge and the price to the right, whatever their
        // lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = plan.name,
                color = ThemeColors.onSurfaceColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = plan.price,
                color = ThemeColors.surfaceColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Text(
            text = plan.description,
            color = ThemeColors.errorColor,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
        // The same enabled flag blocks clicks here and is passed to the label content, so the
        // button and its label always reflect one state.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(4280468830L)),
        ) {
            (ButtonLabelContent(enabled, 1) as @Composable RowScope.() -> Unit)(this)
        }
    }
}

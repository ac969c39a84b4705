/*
 * Draws a small round support button whose fill and icon tint follow the current light or dark
 * theme. Tapping it builds an ActionClickHandler from the current context and the value 0, then
 * calls it straight away.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R

/**
 * Round, theme-tinted button that runs ActionClickHandler when tapped.
 */
@Composable
fun customerServiceActionButton(modifier: Modifier = Modifier) {
    // The context is read here during composition because the click lambda below is not a
    // composable scope and cannot read LocalContext itself.
    val context = LocalContext.current
    // The dark theme gets a faint white wash at 8% alpha and the light theme a faint black one at
    // 6%, so the circle stays visible on either background.
    val background = if (ThemeColors.isDark) {
        Color.White.copy(alpha = 0.08f)
    } else {
        Color.Black.copy(alpha = 0.06f)
    }
    // The clip comes before the background and the click handler, so both the fill and the press
    // ripple stay inside the 42dp circle.
    Box(
        modifier = modifier
            .size(42.dp)
            .clip(CircleShape)
            .background(background)
            .clickable { ActionClickHandler(context, 0)() },
        contentAlignment = Alignment.Center,
    ) {
        // The 1dp padding inside the 22dp size leaves 20dp for the drawn icon. The string resource
        // gives screen readers a label.
        Icon(
            painter = painterResource(R.drawable.ic_customer),
            contentDescription = stringResource(R.string.mine_btn_support),
            modifier = Modifier
                .size(22.dp)
                .padding(1.dp),
            tint = ThemeColors.onSurfaceColor(),
        )
    }
}

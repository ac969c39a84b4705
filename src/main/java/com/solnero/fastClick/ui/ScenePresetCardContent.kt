/*
 * Draws the inside of a scene preset card from the colour, selection flag, icon and texts held by
 * the class. Content is an extension on ColumnScope, so it can only be called inside a Column. Its
 * inner column fills the space and uses SpaceBetween, pushing the icon row to the top and the
 * title block to the bottom. The selected flag drives both the text of the status label and its
 * colour.
 */
package com.solnero.fastClick.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R

/**
 * 场景预设卡片（ScenePresetCard）的内容：
 *   - 第一行：带圆形底色的图标 + 状态文案（"使用中" / "应用"）
 *   - 第二块：粗体标题 + 最多 2 行的副标题
 */
class ScenePresetCardContent(
    val accentColor: Color,
    val selected: Boolean,
    val icon: ImageVector,
    val title: String,
    val subtitle: String
) {

    /**
     * The constructor values are the only per-card input, so one instance always draws the same
     * card apart from theme colours and string resources.
     */
    @Composable
    fun ColumnScope.Content() {
        // With fillMaxSize and SpaceBetween, the gap between the two blocks grows with the card's
        // height; the 14dp padding applies on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 38dp circle around a 20dp icon leaves 9dp on each side, since (38 − 20) / 2 =
                // 9; the circle is the accent at 15% opacity while the icon uses the accent at
                // full strength.
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .background(
                            color = accentColor.copy(alpha = 0.15f),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The title is reused as the icon's content description for accessibility
                    // services.
                    Icon(
                        imageVector = icon,
                        contentDescription = title,
                        modifier = Modifier.size(20.dp),
                        tint = accentColor
                    )
                }
                val statusMsg = if (selected) {
                    stringResource(R.string.scene_preset_card_using)
                } else {
                    stringResource(R.string.scene_preset_card_apply)
                }
                // Selected shows the "using" label in the accent colour; unselected shows the
                // "apply" label in the theme's error colour.
                Text(
                    text = statusMsg,
                    color = if (selected) accentColor else ThemeColors.errorColor(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = ThemeColors.onSurfaceColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The subtitle is capped at two lines, so text beyond the second line is not
                // shown.
                Text(
                    text = subtitle,
                    color = ThemeColors.errorColor(),
                    fontSize = 11.sp,
                    maxLines = 2
                )
            }
        }
    }
}

package com.solnero.fastClick.ui

import androidx.compose.ui.graphics.Color
import com.solnero.fastClick.data.AutoClickConfig

/**
 * 场景列表中的一项及其对应的连点配置。
 */
data class SceneItem(
    val title: String,
    val description: String,
    val accentColor: Color,
    val config: AutoClickConfig,
    val sortOrder: Int,
)

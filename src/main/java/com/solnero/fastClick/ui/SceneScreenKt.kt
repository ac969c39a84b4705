@file:JvmName("SceneScreenKt")

package com.solnero.fastClick.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.actions.LocalizedStrings
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.service.ConfirmDialogTitle

@JvmName("ScenePresetCard")
@Composable
fun ScenePresetCard(
    title: String,
    description: String,
    icon: ImageVector,
    accentColor: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(132.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.onPrimaryColor()
        ),
        border = BorderStroke(
            width = if (selected) 1.5.dp else 1.dp,
            color = if (selected) accentColor else ThemeColors.tertiaryColor()
        )
    ) {
        with(ScenePresetCardContent(accentColor, selected, icon, title, description)) { Content() }
    }
}

@Composable
fun SceneScreen(viewModel: AutoClickViewModel, onActivateConfig: () -> Unit) {
    val sharedConfigs by viewModel.sharedConfigs.collectAsState()
    val currentConfig = viewModel.currentConfig
    val showConfirmDialog = remember { mutableStateOf<AutoClickConfig?>(null) }
    // Remembered so the parser is not recreated on every recomposition.
    val gson = remember { ClickActionListJson() }
    
    // 过滤掉图片类型配置
    val filteredConfigs = sharedConfigs.filter { it.type != "image" }

    // 构建场景项
    val sceneItems = filteredConfigs.map { config ->
        val actions = gson.fromJson(config.actionsJson)
        val actionTypes = actions.map { it.actionType }.toSet()
        
        // 获取场景标题
        val title = sceneTitle(config, actionTypes)

        // 动态生成描述
        val desc = when {
            config.type == "single" && LocalizedStrings.containsValue(R.string.config_high_frequency_single_name, config.name) -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_single_high)
            config.type == "single" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_single_normal)
            config.type == "multi" && config.isScheduled -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_multi_scheduled)
            config.type == "multi" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_multi_loop)
            config.type == "gesture" && actionTypes == setOf("long_press") -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_long_press)
            config.type == "gesture" && actionTypes.contains("swipe") && actionTypes.size == 1 -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_swipe)
            config.type == "gesture" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_gesture_default)
            else -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_desc_fallback)
        }

        // 根据类型选择颜色
        val color = when {
            config.type == "single" -> ThemeColors.primaryColor()
            config.type == "multi" && config.isScheduled -> Color(0xFF38BDF8)
            config.type == "multi" -> ThemeColors.outlineColor()
            config.type == "gesture" && actionTypes == setOf("long_press") -> Color(0xFFF59E0B)
            else -> ThemeColors.surfaceColor()
        }

        // 根据类型决定排序优先级，数值越小越靠前
        val sortPriority = when {
            config.type == "single" && LocalizedStrings.containsValue(R.string.config_high_frequency_single_name, config.name) -> 3
            config.type == "single" -> 0
            config.type == "gesture" && actionTypes == setOf("long_press") -> 1
            config.type == "gesture" && actionTypes.contains("swipe") && actionTypes.size == 1 -> 2
            config.type == "gesture" -> 5 // 为其他手势设置优先级
            config.type == "multi" && config.isScheduled -> 4
            config.type == "multi" -> 6 // 为多点循环设置优先级
            else -> 99 // 为其他类型设置较高的优先级编号，以便放在最后
        }

        SceneItem(title, desc, color, config, sortPriority)
    }
    
    // 去重：根据场景类型（title）去重
    // 优先展示当前选中的配置，如果没有选中的配置，则展示第一个
    val uniqueSceneItems = sceneItems.groupBy { it.title }.values.map { items ->
        // 优先找到当前选中的配置
        val selectedItem = items.find { it.config.id == currentConfig?.id }
        // 如果找到了选中的配置，使用该配置；否则使用组中的第一个配置
        selectedItem ?: items.first()
    }
    
    // 按优先级排序
    val sortedSceneItems = uniqueSceneItems.sortedWith(
        compareBy<SceneItem> { it.sortOrder }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.secondaryColor()),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            sceneCards(currentConfig, sortedSceneItems, gson, showConfirmDialog)
        }

        if (showConfirmDialog.value != null) {
            // Non-null because of the check just above.
            val pendingConfig = showConfirmDialog.value!!
            // 获取待切换配置的场景标题
            val pendingActions = gson.fromJson(pendingConfig.actionsJson)
            val pendingActionTypes = pendingActions.map { it.actionType }.toSet()
            val pendingTitle = sceneTitle(pendingConfig, pendingActionTypes)
            
            // Dismissing clears the pending config, which removes the dialog on the next
            // recomposition.
            AlertDialog  (
                onDismissRequest = { showConfirmDialog.value = null },
                confirmButton = {
                    MembershipAndSceneContent(viewModel ,pendingConfig, onActivateConfig ,showConfirmDialog)()
                },
                dismissButton = {
                    DrawSlot(NavBarContent(showConfirmDialog,4))
                },
                title = ButtonIconHolder.dialogTitle,
                text = {
                    ConfirmDialogTitle(pendingTitle,3)
                },
                containerColor = ThemeColors.onPrimaryColor(),
                titleContentColor =  ThemeColors.onSurfaceColor(), 
                textContentColor = ThemeColors.errorColor()
            )
        }
    }
}

// 通用的场景标题获取函数，确保标题一致性
fun sceneTitle(config: AutoClickConfig, actionTypes: Set<String>): String {
    // The title is also the grouping key for de-duplication in SceneScreen, so every config that
    // maps to the same title collapses into one card. Unknown types fall back to their own name
    // and so group only with configs of the same name.
    return when {
        // The high-frequency name check must come before the plain "single" branch, or those
        // configs would get the normal single title.
        config.type == "single" && LocalizedStrings.containsValue(R.string.config_high_frequency_single_name, config.name) -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_single_high)
        config.type == "single" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_single_normal)
        config.type == "multi" && config.isScheduled -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_multi_scheduled)
        config.type == "multi" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_multi_loop)
        config.type == "gesture" && actionTypes == setOf("long_press") -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_long_press)
        // Containing "swipe" with size 1 means the set is exactly {"swipe"}. A gesture with no
        // actions gets the default gesture title.
        config.type == "gesture" && actionTypes.contains("swipe") && actionTypes.size == 1 -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_swipe)
        config.type == "gesture" -> LocalizedStrings.getStringForCurrentLocale(R.string.scene_title_gesture_default)
        else -> config.name
    }
}

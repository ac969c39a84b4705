/*
 * Renders one of five screen sections, chosen by an integer kind, from four untyped slots whose
 * meaning depends on that kind. The class itself is the composable function. Compose calls
 * invoke(scope), which casts first through fourth to the types its branch needs and then builds
 * the layout. The secondary constructors fill the slots in the order the kind 2 and kind 3
 * branches read them. Click and toggle handlers are created inside remember, so each handler
 * object keeps its identity across recompositions until one of its keys changes. The
 * three-argument invoke sends an untyped call through a composable lambda that calls back into
 * invoke(scope).
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.membership.MembershipUiState
import app.ui.actions.ActionCallback
import app.ui.actions.ActionLambda2
import app.ui.theme.ThemeColors

/**
 * Each instance holds four slots plus kind, and the slots are read by plain casts, so a slot of
 * the wrong class throws ClassCastException when its branch runs. Kind 0 expects a State and three
 * MutableState values of Boolean. Kind 1 expects MembershipUiState, a no-argument function, a
 * Context and a one-argument function. Kind 4, or any other value, expects two Strings, a list of
 * TutorialImageItem and a click function.
 */
class ScreenCardContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : @Composable (Any?) -> Unit {

    /** invoke as the Compose runtime calls it (Function3 after the Compose compiler, which writes no bridge for a class). */
    private val composed: @Composable (Any?) -> Unit = { invoke(it) }
    /**
     * Casts composed to ComposableLambda and calls it with p2 as the Composer and p3 as the Int
     * argument, so the call ends in invoke(p1) through that lambda. p2 and p3 must have exactly
     * those classes or the cast throws. Whatever the lambda call yields is returned as Any?.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (composed as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)

    /**
     * Builds the kind 2 scene screen. The slot order differs from the parameter order: first is
     * config, second is onSelectedChange, third is scenes and fourth is gson, which matches the
     * casts in branch 2.
     */
    constructor(
        config: AutoClickConfig?,
        scenes: List<SceneItem>,
        gson: ClickActionListJson,
        onSelectedChange: MutableState<String?>,
    ) : this(config, onSelectedChange, scenes, gson, 2)

    /**
     * Builds the kind 3 settings card with first = context, second = cacheSizeText, third =
     * showClearCacheDialog and fourth = prefs. This is the order renderSettingsCard reads them in,
     * so prefs moves from the second parameter to the last slot.
     */
    constructor(
        context: Context,
        prefs: SharedPreferences,
        cacheSizeText: MutableState<String>,
        showClearCacheDialog: MutableState<Boolean>,
    ) : this(context, cacheSizeText, showClearCacheDialog, prefs, 3)

    /**
     * Compose calls this entry point. The scope argument is never read, so the layout goes into
     * whatever parent the caller composes it in.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // kind picks the branch. Values 0 to 3 have their own layouts, and every other value,
        // including negative ones, falls to the tutorial list in else.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val accessibilityEnabled = first as State<Boolean>
                @Suppress("UNCHECKED_CAST")
                val overlayEnabled = second as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val onStartServiceClick = third as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val onRecheckPermissionClick = fourth as MutableState<Boolean>

                // Picks the message for whichever permission is missing. Both flags false gives
                // the both text, and accessibility false alone gives the accessibility text. Any
                // other case gives the overlay text: accessibility true with overlay false shows
                // it, and so does both true.
                val subtitleText = when {
                    !accessibilityEnabled.readStateFlag() && !overlayEnabled.readStateFlag() ->
                        stringResource(R.string.home_permission_subtitle_both)
                    !accessibilityEnabled.value ->
                        stringResource(R.string.home_permission_subtitle_accessibility)
                    else -> stringResource(R.string.home_permission_subtitle_overlay)
                }

                // The computed subtitle and all four states go to ScreenContentLambda as the card
                // body. The card itself only sets width, padding, shape, container color and
                // border.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor),
                    border = BorderStroke(1.dp, ThemeColors.primaryColor),
                    content = ScreenContentLambda(
                        accessibilityEnabled,
                        subtitleText,
                        onStartServiceClick,
                        overlayEnabled,
                        onRecheckPermissionClick,
                    ),
                )
            }
            1 -> {
                // Kind 1 has no secondary constructor, so a caller of the primary constructor must
                // supply these four slots in exactly this order.
                val settingsState = first as MembershipUiState
                @Suppress("UNCHECKED_CAST")
                val onLoginClick = second as () -> Unit
                val context = third as Context
                @Suppress("UNCHECKED_CAST")
                val onServiceItemClick = fourth as (Any?) -> Unit

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // remember(context) keeps one ActionClickHandler per Context, so the VIP entry
                    // callback keeps its identity across recompositions and is rebuilt only when a
                    // different Context arrives.
                    MembershipCard(
                        membershipState = settingsState,
                        onLoginClick = onLoginClick,
                        onVipEntryClick = remember(context) { ActionClickHandler(context, 4) },
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = stringResource(R.string.mine_category_service),
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
                        color = Color(0xFF64748B),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The service card body comes from MineServiceCardContent, which receives
                    // onServiceItemClick unchanged.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 4.dp),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor),
                        border = BorderStroke(1.dp, ThemeColors.primaryColor),
                        content = MineServiceCardContent(onServiceItemClick, 0),
                    )
                }
            }
            2 -> {
                val selectedConfig = first as AutoClickConfig?

                @Suppress("UNCHECKED_CAST")
                val onSelectedChange = second as MutableState<String?>

                @Suppress("UNCHECKED_CAST")
                val scenes = third as List<SceneItem>

                val gson = fourth as ClickActionListJson

                // This Spacer carries only statusBarsPadding, so its height equals the status bar
                // inset. It is emitted ahead of the Column, in the caller's scope.
                Spacer(modifier = Modifier.statusBarsPadding())
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween pushes customerServiceActionButton to the far end of the row, opposite the
                    // title block.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Card(
                                modifier = Modifier.size(0.dp),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = ThemeColors.secondaryColor.copy(alpha = 0.18f),
                                ),
                                border = BorderStroke(1.dp, ThemeColors.secondaryColor.copy(alpha = 0.35f)),
                                content = SceneLambdas.headerCardContent,
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = stringResource(R.string.scene_title),
                                    fontSize = 28.sp,
                                    fontWeight = FontWeight.Black,
                                    color = ThemeColors.tertiaryColor,
                                )
                                Text(
                                    text = stringResource(R.string.scene_subtitle),
                                    color = ThemeColors.errorColor,
                                    fontSize = 13.sp,
                                )
                            }
                        }
                        customerServiceActionButton()
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    // With a selected config, its actionsJson is parsed through gson.fromJson and
                    // the action types are reduced to a set; for example, six actions of two
                    // distinct types give a set of size two. sceneTitle names the scene from the
                    // config and that set, and the result fills scene_current_format. With no
                    // selection, the scene_current_none text is shown instead.
                    val currentSummary = selectedConfig?.let { config ->
                        val actions = gson.fromJson(config.actionsJson)
                        val actionTypes = actions.map { action -> action.actionType }.toSet()
                        stringResource(R.string.scene_current_format, sceneTitle(config, actionTypes))
                    } ?: stringResource(R.string.scene_current_none)
                    Text(
                        text = currentSummary,
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = ThemeColors.outlineColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // An empty scenes list switches the heading to the no-scenes message, and the
                    // loop below then draws no cards.
                    val sectionTitleRes = if (scenes.isEmpty()) {
                        R.string.scene_no_scenes_available
                    } else {
                        R.string.scene_recommend_template
                    }
                    Text(
                        text = stringResource(sectionTitleRes),
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = ThemeColors.tertiaryColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        for (scene in scenes) {
                            // Marks the card whose config id equals the selected one. With no
                            // selection the left side is null, so only a scene whose config.id is
                            // itself null could match.
                            val isCurrentTemplate = selectedConfig?.id == scene.config.id
                            // Each card's click handler is an ActionLambda2 built from scene and
                            // onSelectedChange. It is remembered with scene as the key, so a card
                            // keeps its handler for as long as the same scene is shown.
                            ScenePresetCard(
                                scene.title,
                                scene.description,
                                Icons.Default.PlayArrow,
                                scene.accentColor,
                                isCurrentTemplate,
                                remember(scene) { ActionLambda2(7, scene, onSelectedChange) },
                            )
                        }
                    }
                }
            }
            // Kind 3 reads its slots inside renderSettingsCard rather than here.
            3 -> renderSettingsCard()
            else -> {
                // The title and subtitle are cast to non-null String, so a null in either slot
                // fails at this point.
                val title = first as String
                val subtitle = second as String
                @Suppress("UNCHECKED_CAST")
                val items = third as List<TutorialImageItem>
                @Suppress("UNCHECKED_CAST")
                val onItemClick = fourth as (TutorialImageItem) -> Unit

                // Each item's text column and its preview are both direct children of this Column,
                // so spacedBy(12.dp) also sets the gap between them. Inside an item, the title and
                // subtitle are only 8dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        color = ThemeColors.tertiaryColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = subtitle,
                        color = ThemeColors.errorColor,
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                    )
                    // Each item adds two children, a title and subtitle column plus a preview.
                    // Three items therefore add six children after the header texts.
                    for (item in items) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = item.title,
                                color = ThemeColors.tertiaryColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(
                                text = item.subtitle,
                                color = ThemeColors.errorColor,
                                fontSize = 13.sp,
                                lineHeight = 20.sp,
                            )
                        }
                        // The whole width of the preview is clickable. The ActionLambda2 wrapping
                        // onItemClick and item is remembered on both keys, so a new handler is
                        // made only when the callback or the item changes.
                        TutorialImagePreview(
                            item = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = remember(onItemClick, item) {
                                        ActionLambda2(9, onItemClick, item)
                                    },
                                ),
                            compact = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the settings list from the kind 3 slots: a theme switch row, a language row, a
     * feedback row and a cache row, with three dividers between them. Every handler is wrapped in
     * remember so rows keep stable callbacks across recompositions.
     */
    @Composable
    private fun renderSettingsCard() {
        // The casts follow the slot order of the kind 3 constructor. A slot of the wrong class
        // throws ClassCastException at its cast.
        val context = first as Context
        @Suppress("UNCHECKED_CAST")
        val cacheSizeText = second as MutableState<String>
        @Suppress("UNCHECKED_CAST")
        val showClearCacheDialog = third as MutableState<Boolean>
        val prefs = fourth as SharedPreferences

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 深色模式
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the icon and text group all the width the Switch does not need,
                // which keeps the Switch at the row's end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(ThemeColors.primaryColor.copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Settings,
                            contentDescription = stringResource(R.string.settings_theme_switch_title),
                            modifier = Modifier.size(20.dp),
                            tint = ThemeColors.secondaryColor,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.settings_theme_label),
                            color = ThemeColors.tertiaryColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // This status line follows ThemeColors.isDark as read during composition.
                        Text(
                            text = stringResource(
                                if (ThemeColors.isDark) R.string.settings_theme_dark_on
                                else R.string.settings_theme_light_on,
                            ),
                            color = ThemeColors.errorColor,
                            fontSize = 11.sp,
                            lineHeight = 14.sp,
                        )
                    }
                }
                // checked is the inverse of isDark, so the switch reads on in the light theme and
                // off in the dark theme. Toggling goes to a PreferenceToggleHandler built from
                // prefs and context and remembered on both.
                Switch(
                    checked = !ThemeColors.isDark,
                    onCheckedChange = remember(prefs, context) { PreferenceToggleHandler(3, prefs, context) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ThemeColors.outlineColor,
                        checkedTrackColor = ThemeColors.outlineColor.copy(alpha = 0.3f),
                        uncheckedThumbColor = ThemeColors.errorColor,
                        uncheckedTrackColor = ThemeColors.primaryColor,
                    ),
                )
            }

            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = ThemeColors.primaryColor.copy(alpha = 0.5f),
            )

            // 语言设置
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(ThemeColors.primaryColor.copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Default.List,
                            contentDescription = stringResource(R.string.settings_lang_switch_title),
                            modifier = Modifier.size(20.dp),
                            tint = ThemeColors.secondaryColor,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.settings_lang_label),
                            color = ThemeColors.tertiaryColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(R.string.settings_lang_desc),
                            color = ThemeColors.errorColor,
                            fontSize = 11.sp,
                            lineHeight = 14.sp,
                        )
                    }
                }
                // The language button's click is an ActionLambda2 over prefs and context,
                // remembered on both. Its label comes from SettingsLambdas.languageButtonContent.
                Button(
                    onClick = remember(prefs, context) { ActionLambda2(8, prefs, context) },
                    modifier = Modifier,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ThemeColors.secondaryColor.copy(alpha = 0.15f),
                        contentColor = ThemeColors.secondaryColor,
                    ),
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                    content = SettingsLambdas.languageButtonContent,
                )
            }

            // Same divider style as above: the separator stays inset by 20dp on both sides so it
            // lines up with the row padding.
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = ThemeColors.primaryColor.copy(alpha = 0.5f),
            )

            // The feedback row's click is an ActionClickHandler built from context and kept once
            // per Context.
            SettingsRow(
                icon = Icons.Default.Email,
                title = stringResource(R.string.settings_row_feedback_title),
                subtitle = stringResource(R.string.settings_row_feedback_sub),
                onClick = remember(context) { ActionClickHandler(context, 5) },
            )

            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = ThemeColors.primaryColor.copy(alpha = 0.5f),
            )

            // Reading cacheSizeText.value here subscribes this composable to that state, so a new
            // cache size string shows up in the row's value on the next recomposition. The click
            // handler receives both cacheSizeText and showClearCacheDialog but is remembered with
            // context as its only key.
            SettingsRow(
                icon = Icons.Default.Delete,
                title = stringResource(R.string.settings_row_cache_title),
                subtitle = stringResource(R.string.settings_row_cache_sub),
                value = cacheSizeText.value,
                onClick = remember(context) { ActionCallback(context, cacheSizeText, showClearCacheDialog) },
            )
        }
    }
}

/*
 * Builds the Home tab in Jetpack Compose. homeScreen collects the shared configs, log lines and
 * accessibility connection from flows, keeps the overlay permission and dialog flags in remembered
 * state, and passes them all to a list builder that fills a LazyColumn. Start paths go through a
 * trial check and a switch action, which receive the permission dialog flags. The config editor
 * reads the view model's current config and sends each edit back through handler objects built
 * with the view model. Thin wrappers let Java callers and slot classes run these composables with
 * an explicit composer and changed mask.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.actions.ActionLambda2
import app.ui.actions.ComposeLambdas
import app.ui.actions.LocalizedStrings
import app.ui.theme.ThemeColors
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.service.AutoClickController

// ---------------------------------------------------------------------------------------------
// Call forms the Kotlin callers use
// ---------------------------------------------------------------------------------------------

/** [ValueLambda] of [kind] as a graphics layer block (kind 0 applies a scale and an alpha). */
fun UiAction(kind: Int, first: Any?, second: Any?): GraphicsLayerScope.() -> Unit = { ValueLambda(kind, first, second)(this) }

/** Draws the Home card switches, which are slots taking the composer. */
@Composable
operator fun HomeSwitchContent.invoke() {
    // The slot takes the composer as a parameter, so the current composer is fetched here and 0 is
    // passed as the changed mask.
    invoke(currentComposer, 0)
}

/**
 * The same call form, for the switch row slots.
 */
@Composable
operator fun SwitchRowContent.invoke() {
    invoke(currentComposer, 0)
}

// ---------------------------------------------------------------------------------------------
// Dialog flags
// ---------------------------------------------------------------------------------------------

fun State<Boolean>.readStateFlag(): Boolean = value
/**
 * homeScreen composes a permission dialog only while its flag reads true, so writing false here
 * removes that dialog on the next recomposition.
 */
fun MutableState<Boolean>.writeStateFlag(value: Boolean) {
    this.value = value
}

/** The dialog flag helpers and the config editor card, for the Java callers. */
object DialogStateHelper {
    /**
     * JvmStatic lets Java call these as plain static methods on DialogStateHelper, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun readStateFlag(state: State<Boolean>): Boolean = state.readStateFlag()

    /**
     * Delegates to the extension above, so Java and Kotlin writes behave the same way.
     */
    @JvmStatic
    fun writeStateFlag(state: MutableState<Boolean>, value: Boolean) = state.writeStateFlag(value)

    /**
     * The config editor inside [scope]: interval, total clicks, random delay, schedule, then each
     * action's anchor row. [isRecorder] hides the add button (recorded sequences come from the
     * overlay); [label] is the config's display name for the save log.
     */
    @JvmStatic
    fun ActionCardContent(
        config: AutoClickConfig, viewModel: AutoClickViewModel, isRecorder: Boolean, label: String,
        pointName: (Int) -> String, focusManager: FocusManager, context: Context, actionName: (Int) -> String,
        startSheet: UseCaseState, stopSheet: UseCaseState, scope: ColumnScope, composer: Composer, changed: Int
    ) {
        // The editor is wrapped in a ColumnScope lambda so that it can be driven by the caller's
        // scope, composer and changed mask rather than called as an ordinary composable.
        val content: @Composable ColumnScope.() -> Unit = {
            ConfigEditor(EditorArgs(config, viewModel, isRecorder, label, pointName, focusManager, context, actionName, startSheet, stopSheet))
        }
        // The cast depends on the Compose compiler turning this composable lambda into a
        // ComposableLambda. Its invoke takes the ColumnScope receiver first, then the composer and
        // the changed mask.
        @Suppress("UNCHECKED_CAST")
        (content as ComposableLambda)(scope, composer, changed)
    }
}

/**
 * Bundles the ten editor inputs so ConfigEditor takes a single parameter. ActionCardContent builds
 * a new bundle each time it runs.
 */
private class EditorArgs(
    val config: AutoClickConfig, val viewModel: AutoClickViewModel, val isRecorder: Boolean, val label: String,
    val pointName: (Int) -> String, val focusManager: FocusManager, val context: Context, val actionName: (Int) -> String,
    val startSheet: UseCaseState, val stopSheet: UseCaseState
)

// ---------------------------------------------------------------------------------------------
// The Home tab
// ---------------------------------------------------------------------------------------------

/**
 * The Home tab: header, permission card, current plan, mode cards, config editor and logs, with
 * the two permission dialogs. [toMine] opens the Mine tab when the free trial refuses a start,
 * [toScene] the Scene tab to edit the plan.
 */
@Composable
fun homeScreen(viewModel: AutoClickViewModel, toMine: () -> Unit, toScene: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    /**
     * collectAsState turns each flow into Compose state, so the tab recomposes when the configs,
     * the log lines or the service connection change.
     */
    val configs = viewModel.sharedConfigs.collectAsState()
    val logs = AutoClickController.logLinesState.collectAsState()
    val accessibilityEnabled = AutoClickController.serviceConnectedState.collectAsState()
    /**
     * Read once on first composition and refreshed by the resume observer below. remember keeps
     * the value across recompositions.
     */
    val overlayGranted = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val accessibilityDialog = remember { mutableStateOf(false) }
    val overlayDialog = remember { mutableStateOf(false) }
    /**
     * Remembered here and passed down to the editor. Its time fields show these sheets, and its
     * TimeDialog hides them again.
     */
    val startSheet = remember { UseCaseState() }
    val stopSheet = remember { UseCaseState() }

    // The overlay permission is granted in the system settings, so it is read again on return.
    val lifecycleOwner = LocalLifecycleOwner.current
    /**
     * Keyed on the lifecycle owner, so a new owner restarts the effect and registers a fresh
     * observer.
     */
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME is handled. Coming back from the settings page resumes the screen, and
        // that is when the permission is read again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) overlayGranted.value = Settings.canDrawOverlays(context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // A DisposableEffect block must end with a disposal result. The one returned here is built
        // from this owner and the observer added above.
        HomeScreenDisposable(lifecycleOwner, observer)
    }
    /**
     * Keyed on the configs value, so each new list cancels the running effect and starts it again.
     */
    LaunchedEffect(configs.value) { AutoSelectEffect(viewModel, configs) }

    /**
     * A name matches when it equals the English text or any localized value of the resource.
     * Because of the short circuit, an exact English match never consults LocalizedStrings.
     * remember keeps one instance, so the filters built from it stay stable.
     */
    val matcher: (String, Int, String) -> Boolean = remember {
        { name: String, resId: Int, english: String -> name == english || LocalizedStrings.containsValue(resId, name) }
    }
    /**
     * Both filters come from the same matcher and differ only in the second argument: 0 here, 1
     * for the recorder filter.
     */
    val isHighFrequency = remember { AutoClickConfigFilter(matcher, 0) }
    val isRecorder = remember { AutoClickConfigFilter(matcher, 1) }
    /**
     * variantOf yields a nullable String. The code below compares it with "swipe" and
     * "long_press", and a null config gives a null variant.
     */
    val variantOf: (AutoClickConfig) -> String? = remember {
        // The detector is built once inside remember. The semicolon stops Kotlin from parsing the
        // next lambda as a trailing argument to ValueLambda.
        val detector = ValueLambda(1, isHighFrequency, viewModel.actionJsonConverter);
        { config: AutoClickConfig -> detector(config) as String? }
    }
    /**
     * Same pattern as above, but the result is cast to a non-null String. A null or non-String
     * result fails at that cast.
     */
    val labelOf: (AutoClickConfig) -> String = remember {
        val lambda = ConfigListLambda(variantOf, isHighFrequency, isRecorder, matcher, 0);
        { config: AutoClickConfig -> lambda(config) as String }
    }
    /**
     * Keyed on context only, so the lambda keeps the toMine it captured in the first composition
     * with this context. If dispatch returns false, toMine is called before false is returned to
     * the caller.
     */
    val trialAllows: () -> Boolean = remember(context) {
        { (ActionClickHandler(context, 1).dispatch() as Boolean).also { if (!it) toMine() } }
    }

    /**
     * Read from the view model, not from configs. When it is null, the variant becomes null, the
     * label "" and the recorder flag false.
     */
    val config = viewModel.currentConfig
    val variant = config?.let(variantOf)
    /**
     * running is true if any of the three picking flags is set, so overlayOn alone already counts
     * as running.
     */
    val overlayOn = viewModel.isPickingDrag
    val running = viewModel.isPickingPoint || viewModel.isPickingSwipe || overlayOn
    // Each config type opens its own overlay bar: single, multi, or gesture.
    val startCurrent: () -> Unit = {
        SwitchClickAction(0, {
            // currentConfig is read again at click time, not taken from the captured config. Each
            // branch sets exactly one of three flags: "multi" sets the second, "gesture" the
            // third, and any other type, null included, the first.
            when (viewModel.currentConfig?.type) {
                "multi" -> viewModel.applyStateFlags(false, true, false)
                "gesture" -> viewModel.applyStateFlags(false, false, true)
                else -> viewModel.applyStateFlags(true, false, false)
            }
        }, accessibilityDialog, overlayGranted, overlayDialog, accessibilityEnabled, viewModel, false).invoke()
    }
    /**
     * The two mode actions differ in the filter they get and in the last argument: 1 with the
     * high-frequency filter, 0 with the recorder filter. A new trialAllows lambda rebuilds both.
     */
    val onClickMode = remember(viewModel, trialAllows) { AutoClickModeAction(trialAllows, viewModel, configs, isHighFrequency, 1) }
    val onRecorder = remember(viewModel, trialAllows) { AutoClickModeAction(trialAllows, viewModel, configs, isRecorder, 0) }
    // The gesture card runs the daily long press when that is the current plan, else the swipe.
    val dailyKind = if (variant == "long_press") 1 else 0
    /**
     * dailyKind is part of the key, so moving the current plan to or from "long_press" (1)
     * rebuilds the starter. Every other variant, null included, gives 0.
     */
    val onDaily = remember(viewModel, trialAllows, dailyKind) { DailyModeStarter(trialAllows, viewModel, configs, matcher, variantOf, dailyKind) }
    /**
     * Picks the name function for anchor rows: swipe and long_press get their own adapters over
     * LocalizedStrings, and any other variant uses configPointName. It is not remembered, so each
     * recomposition creates a new adapter.
     */
    val actionName: (Int) -> String = when (variant) {
        "swipe" -> SwipeActionNameAdapter(LocalizedStrings)
        "long_press" -> LongPressNameIndexFunction(LocalizedStrings)
        else -> configPointName
    }

    /**
     * Arguments are positional and must follow the builder's constructor order. The stop lambda
     * clears all three picking flags. The two overlay flags are overlayOn with a swipe or
     * long_press variant, and overlayOn with a recorder config.
     */
    val builder = AutoClickListBuilder(
        config, accessibilityEnabled, overlayGranted, accessibilityDialog, overlayDialog,
        config?.let(labelOf) ?: "", isHighFrequency, viewModel, config != null && isRecorder(config), variant ?: "",
        running, { viewModel.applyStateFlags(false, false, false) }, startCurrent, toScene, context,
        onClickMode, overlayOn && (variant == "swipe" || variant == "long_press"), onDaily,
        overlayOn && config != null && isRecorder(config), onRecorder,
        focusManager, actionName, startSheet, stopSheet, logs
    )
    /**
     * The test tag lets UI tests find the list.
     */
    LazyColumn(modifier = Modifier.fillMaxSize().background(ThemeColors.secondaryColor()).testTag("home_list")) {
        // The header item is added before any item the builder adds to the same LazyListScope.
        item { ComposeLambdas(3)(this) }
        // The builder adds its items through the same LazyListScope receiver.
        builder(this)
    }

    /**
     * Kind 0 marks the accessibility pair of buttons, and kind 1 below marks the overlay pair.
     */
    if (accessibilityDialog.value) {
        PermissionDialog(
            accessibilityDialog, R.string.home_permission_dialog_accessibility_title,
            R.string.home_permission_dialog_accessibility_text, ColoredButtonContent(context, accessibilityDialog, 0),
            NavBarContent(accessibilityDialog, 0)
        )
    }
    if (overlayDialog.value) {
        PermissionDialog(
            overlayDialog, R.string.home_permission_dialog_overlay_title,
            R.string.home_permission_dialog_overlay_text, ColoredButtonContent(context, overlayDialog, 1),
            NavBarContent(overlayDialog, 1)
        )
    }
}

/** A permission dialog: [confirm] opens the matching system settings page, [dismiss] closes it. */
@Composable
private fun PermissionDialog(visible: MutableState<Boolean>, titleRes: Int, textRes: Int, confirm: ColoredButtonContent, dismiss: NavBarContent) {
    // A dismiss request writes false to the flag, which removes the dialog. The casts require both
    // button classes to be composable function types, or they fail at run time.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {
            @Suppress("UNCHECKED_CAST")
            (confirm as @Composable () -> Unit)()
        },
        dismissButton = {
            @Suppress("UNCHECKED_CAST")
            (dismiss as @Composable () -> Unit)()
        },
        title = { Text(stringResource(titleRes), fontWeight = FontWeight.Bold) },
        text = { Text(stringResource(textRes)) }
    )
}

/**
 * A mode card: icon and title on [containerColor], the subtitle below, the whole card running
 * [mainAction]; [footerContent] (a switch) sits at the bottom.
 */
@JvmName("DashboardCard")
@Composable
fun DashboardCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    containerColor: Color,
    mainAction: () -> Any?,
    footerContent: (@Composable () -> Unit)? = null
) {
    // The whole card is clickable and runs mainAction, whose result is ignored.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { mainAction() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = icon, contentDescription = title, tint = Color.White, modifier = Modifier.size(22.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = subtitle, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
            // Without a footer, the 6 dp spacer is also dropped, so the card ends right after the
            // subtitle.
            if (footerContent != null) {
                Spacer(modifier = Modifier.height(6.dp))
                footerContent()
            }
        }
    }
}

/** A read-only field showing [value] under [label]; tapping it runs [onClick] (opens the picker). */
@Composable
fun TimePickerField(modifier: Modifier, label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Column(modifier = modifier.clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(text = label, color = ThemeColors.errorColor(), fontSize = 11.sp)
        // An empty or blank value shows "--:--" so the line never collapses.
        Text(text = value.ifBlank { "--:--" }, color = ThemeColors.onSurfaceColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The anchor row of [action], number [kind] + 1 in its list: name and type, position fields and
 * nudges while [visible], then [body]. [onClick] removes it when [enabled].
 */
@Composable
fun anchorEditRow(
    kind: Int, action: ClickAction, enabled: Boolean, selected: Boolean, visible: Boolean,
    shape: Function4<*, *, *, *, *>, body: @Composable () -> Unit, header: Function3<*, *, *, *>, onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The delete handler is passed only when enabled; with null, AnchorHeader draws no delete
        // icon.
        AnchorHeader(kind, action, if (enabled) onClick else null, selected)
        // A null view model makes the fields read-only.
        if (visible) AnchorFields(action, null)
        body()
    }
}

/** [anchorEditRow]'s content inside a column scope, for the Java row lambda. */
fun ActionEditRow(
    action: ClickAction, enabled: Boolean, selected: Boolean, onClick: () -> Unit, index: Int, shape: Function4<*, *, *, *, *>,
    expanded: Boolean, padding: Long, header: Function3<*, *, *, *>, body: @Composable () -> Unit,
    scope: ColumnScope, composer: Composer, changed: Int
) {
    // Same wrapper form as ActionCardContent, this time around anchorEditRow.
    val content: @Composable ColumnScope.() -> Unit = {
        anchorEditRow(index, action, enabled, selected, expanded, shape, body, header, onClick)
    }
    @Suppress("UNCHECKED_CAST")
    (content as ComposableLambda)(scope, composer, changed)
}

// ---------------------------------------------------------------------------------------------
// The config editor
// ---------------------------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConfigEditor(args: EditorArgs) {
    val viewModel = args.viewModel
    // The live current config takes precedence; args.config is used only when the view model has
    // none.
    val config = viewModel.currentConfig ?: args.config
    Column(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Interval: milliseconds, or seconds (1..1800).
        val inSeconds = remember(config.id) { mutableStateOf(false) }
        // The unit is part of the key, so toggling it rebuilds the text from the stored interval
        // rather than from typed text. For example, 2500 ms shows "2500", or "2" in seconds. 300
        // ms gives 0 seconds, shown as 1, and 3,600,000 ms gives 3600, capped at 1800.
        val intervalText = remember(config.id, inSeconds.value) {
            mutableStateOf(if (inSeconds.value) (config.intervalMs / 1000L).coerceIn(1L, 1800L).toString() else config.intervalMs.toString())
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // DigitsInputCallback receives the text state, the view model and the unit shown: 1
            // for seconds, 0 for milliseconds.
            OutlinedTextField(
                value = intervalText.value,
                onValueChange = DigitsInputCallback(intervalText, viewModel, if (inSeconds.value) 1 else 0),
                label = { Text(stringResource(R.string.home_interval_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(onDone = { args.focusManager.clearFocus() }),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = ThemeColors.onSurfaceColor(), unfocusedTextColor = ThemeColors.onSurfaceColor()),
                modifier = Modifier.weight(1f).testTag("interval_field")
            )
            // Flipping the unit changes a key of intervalText, which rebuilds the field text.
            TextButton(onClick = { inSeconds.value = !inSeconds.value }) {
                Text(stringResource(if (inSeconds.value) R.string.home_unit_seconds else R.string.home_unit_ms))
            }
        }
        // Total clicks: 0 runs without limit.
        val totalText = remember(config.id, config.totalClicks) { mutableStateOf(config.totalClicks.toString()) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = totalText.value,
                onValueChange = { totalText.value = it.filter(Char::isDigit); AutoClickSettingsHandler(viewModel, 1)(totalText.value) },
                label = { Text(stringResource(R.string.home_total_clicks_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = ThemeColors.onSurfaceColor(), unfocusedTextColor = ThemeColors.onSurfaceColor()),
                modifier = Modifier.weight(1f).testTag("total_field")
            )
            TextButton(onClick = ActionLambda2(4, viewModel, args.focusManager)) { ComposeLambdas(6)(this) }
        }
        // The switch shows the stored value and moves only after the handler updates the config
        // and the editor reads it again.
        SwitchLine(stringResource(R.string.home_random_delay), config.randomDelay) { AutoClickSettingsHandler(viewModel, 2)(it) }
        // Schedule: start and stop times picked in a dialog.
        SwitchLine(stringResource(R.string.home_schedule), config.isScheduled) { ValueLambda(2, viewModel, config)(it) }
        // The time fields appear only while scheduling is on. The two TimeDialogs below are
        // composed either way and open on their sheet's visible flag.
        if (config.isScheduled) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TimePickerField(Modifier.weight(1f), stringResource(R.string.home_schedule_start), config.scheduleTime) { DialogShowAction(args.startSheet, 0).invoke() }
                TimePickerField(Modifier.weight(1f), stringResource(R.string.home_schedule_stop), config.scheduleStopTime) { DialogShowAction(args.stopSheet, 1).invoke() }
            }
        }
        // Formatter kind 0 writes the start time and kind 1 the stop time.
        TimeDialog(args.startSheet, config.scheduleTime, ScheduleTimeFormatter(viewModel, 0))
        TimeDialog(args.stopSheet, config.scheduleStopTime, ScheduleTimeFormatter(viewModel, 1))

        // The actions, each with its anchor row.
        viewModel.actions.forEachIndexed { index, action ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.secondaryColor()),
                border = BorderStroke(1.dp, ThemeColors.tertiaryColor())
            ) {
                Column(modifier = Modifier.padding(10.dp)) {
                    // Kind 2 of ActionLambda2 with this action is the delete handler. Both name
                    // functions are passed so that swipe and long-press plans get their own
                    // labels.
                    AnchorHeader(index, action, ActionLambda2(2, viewModel, action), false, args.actionName, args.pointName)
                    // Passing the view model makes these fields and nudges editable.
                    AnchorFields(action, viewModel)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Recorder configs get no add button, so the save button takes the whole row through
            // its weight.
            if (!args.isRecorder) {
                OutlinedButton(onClick = ActionLambda2(3, viewModel, config), modifier = Modifier.weight(1f)) { ComposeLambdas(8)(this) }
            }
            // The label lambda ignores its config argument and always returns args.label.
            Button(
                onClick = ContextAction(args.focusManager, viewModel, args.context, { _: AutoClickConfig -> args.label }, config, 0),
                modifier = Modifier.weight(1f).testTag("save_config"),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primaryColor())
            ) { ComposeLambdas(9)(this) }
        }
    }
}

@Composable
private fun SwitchLine(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, color = ThemeColors.onSurfaceColor(), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The time picker for [sheet]; a pick goes to [onPick] as hour and minute. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimeDialog(sheet: UseCaseState, current: String, onPick: ScheduleTimeFormatter) {
    // Returning early while hidden drops the picker state. Each opening therefore starts again
    // from the stored time.
    if (!sheet.visible.value) return
    // Parts that are not numbers are dropped before indexing. For example, "9:30" gives 9:30, an
    // empty string gives the default 8:00, "25:70" is clamped to 23:59, and "ab:30" shifts 30 into
    // the hour slot, which becomes 23:00.
    val parts = current.split(":").mapNotNull { it.trim().toIntOrNull() }
    // The final true selects the 24-hour picker.
    val state = rememberTimePickerState(parts.getOrElse(0) { 8 }.coerceIn(0, 23), parts.getOrElse(1) { 0 }.coerceIn(0, 59), true)
    AlertDialog(
        onDismissRequest = { sheet.hide() },
        confirmButton = {
            TextButton(onClick = { onPick.invoke(state.hour, state.minute); sheet.hide() }) { Text(stringResource(R.string.home_time_confirm)) }
        },
        dismissButton = { TextButton(onClick = { sheet.hide() }) { Text(stringResource(R.string.home_permission_dialog_cancel)) } },
        text = { TimePicker(state = state) }
    )
}

/**
 * Pairs each type key with its string resource. The list order sets the label order.
 */
private val actionTypeLabels: List<Pair<String, Int>> = listOf(
    "click" to R.string.home_type_click, "long_press" to R.string.home_type_long_press,
    "swipe" to R.string.home_type_swipe, "drag" to R.string.home_type_drag
)

/** Name and type of the action at [index]; [onDelete], when given, removes it. */
@Composable
private fun AnchorHeader(
    index: Int, action: ClickAction, onDelete: (() -> Unit)?, selected: Boolean,
    actionName: (Int) -> String = configPointName, indexName: (Int) -> String = pointName
) {
    // Resolved during composition because stringResource is a composable call.
    val labels = actionTypeLabels.map { it.first to stringResource(it.second) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // A blank name falls back to actionName(index + 1), so the first action is labelled
            // with 1.
            Text(
                text = action.name.ifBlank { actionName(index + 1) },
                color = if (selected) ThemeColors.primaryColor() else ThemeColors.onSurfaceColor(),
                fontSize = 14.sp, fontWeight = FontWeight.Bold
            )
            // The semicolon separates the type label content from the point name that follows it
            // in the same row.
            Row { with(AnchorActionLambda(0, labels, action)) { Content() } ; Text(text = "  " + indexName(index + 1), color = ThemeColors.errorColor(), fontSize = 11.sp) }
        }
        if (onDelete != null) {
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.home_delete_anchor), tint = ThemeColors.errorColor()) }
        }
    }
}

/**
 * X / Y of [action] (and the end point of swipes and drags), with nudges of 10 px. With a null
 * [viewModel] the fields are shown read-only.
 */
@Composable
private fun AnchorFields(action: ClickAction, viewModel: AutoClickViewModel?) {
    // With a null view model, the safe call skips the update, so edits and nudges change nothing.
    // Both coordinates pass through ClickEndpointClamp before being stored by action id.
    val moveTo: (Float, Float) -> Unit = { x, y -> viewModel?.updateActionById(ClickEndpointClamp(x, y), action.id) }
    // Keyed on the coordinates, so an update from the view model replaces the typed text. toInt
    // truncates, so 12.7 shows as "12".
    val xText = remember(action.id, action.x) { mutableStateOf(action.x.toInt().toString()) }
    val yText = remember(action.id, action.y) { mutableStateOf(action.y.toInt().toString()) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The last argument tells the handler which axis it edits: 0 for X, 1 for Y.
        CoordinateField("X", xText, Modifier.weight(1f), viewModel != null, SizeInputHandler(xText, moveTo, action, 0))
        CoordinateField("Y", yText, Modifier.weight(1f), viewModel != null, SizeInputHandler(yText, moveTo, action, 1))
    }
    if (viewModel != null) {
        Row {
            // The direction index follows the arrow order: 0 left, 1 right, 2 up, 3 down.
            listOf("←", "→", "↑", "↓").forEachIndexed { direction, arrow ->
                TextButton(onClick = { NudgeActionLambda(moveTo, action, direction).invoke() }) { Text(arrow, color = ThemeColors.onSurfaceColor()) }
            }
        }
    }
    // Only swipes and drags have an end point to edit.
    if (action.actionType == "swipe" || action.actionType == "drag") {
        // Without a view model, the bounds callback does nothing.
        val bounds: (Float, Float, Float, Float) -> Unit = viewModel?.let { ActionBoundsUpdater(it, action) } ?: { _, _, _, _ -> }
        val endX = remember(action.id, action.endX) { mutableStateOf(action.endX.toInt().toString()) }
        val endY = remember(action.id, action.endY) { mutableStateOf(action.endY.toInt().toString()) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Kinds 2 and 3 select the end X and end Y for the updater.
            CoordinateField(stringResource(R.string.home_end_x), endX, Modifier.weight(1f), viewModel != null, ActionFieldUpdater(endX, bounds, action, 2))
            CoordinateField(stringResource(R.string.home_end_y), endY, Modifier.weight(1f), viewModel != null, ActionFieldUpdater(endY, bounds, action, 3))
        }
    }
}

@Composable
private fun CoordinateField(label: String, text: MutableState<String>, modifier: Modifier, enabled: Boolean, onChange: (String) -> Unit) {
    // When enabled is false, the field shows its text but takes no input.
    OutlinedTextField(
        value = text.value,
        onValueChange = onChange,
        label = { Text(label) },
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = ThemeColors.onSurfaceColor(), unfocusedTextColor = ThemeColors.onSurfaceColor()),
        modifier = modifier
    )
}

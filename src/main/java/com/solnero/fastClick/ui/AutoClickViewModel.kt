/*
 * Holds the UI state for choosing and editing click configs: the selected config, its decoded
 * action list and three picking flags, each copied into AutoClickController so the running service
 * sees the same values. Configs arrive from the repository's flow. selectConfig and addConfig set
 * the current config, remember its id in shared preferences and hand the actions and config to the
 * controller. Edits such as setActions, updateInterval and updateSchedule change only the
 * in-memory config and push it to the controller, while saveConfig writes to the database.
 * Changing the picking flags through applyStateFlags starts or stops the floating window service,
 * which needs the overlay permission.
 */
package com.solnero.fastClick.ui

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.ClickConfigDefaults
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AllConfigsHolder
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.service.AutoClickController
import com.solnero.fastClick.service.FloatingWindowService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.actions.LocalizedStrings

class AutoClickViewModel(
    application: Application,
    val repository: AllConfigsHolder
) : AndroidViewModel(application) {

    /**
     * WhileSubscribed keeps the upstream active only while someone collects. The restore collector
     * in init collects for the life of viewModelScope, so the list stays live. The value is an
     * empty list until the first emission.
     */
    val sharedConfigs = repository.allConfigs.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * Null until selectConfig or addConfig runs; the restore collector acts only while this is
     * null.
     */
    private val _currentConfig = mutableStateOf<AutoClickConfig?>(null)
    val currentConfig: AutoClickConfig? get() = _currentConfig.value

    val actionJsonConverter = ClickActionListJson()

    /**
     * Holds only the id of the last selected config; -1 is read when none was stored, and if no
     * config has the id read, the first config is chosen.
     */
    val prefs = application.getSharedPreferences("autoclick_viewmodel_prefs", android.content.Context.MODE_PRIVATE)

    /**
     * setActions, selectConfig and addConfig also copy each new list to
     * AutoClickController.pendingActions.
     */
    private val _actions = mutableStateOf<List<ClickAction>>(emptyList())
    val actions: List<ClickAction> get() = _actions.value

    /**
     * Each flag starts from the controller's current value, so a ViewModel created while picking
     * is under way shows it at once.
     */
    private val _isPickingPoint = mutableStateOf(AutoClickController.isPickingPoint.value)
    val isPickingPoint get() = _isPickingPoint.value

    private val _isPickingSwipe = mutableStateOf(AutoClickController.isPickingSwipe.value)
    val isPickingSwipe get() = _isPickingSwipe.value

    private val _isPickingDrag = mutableStateOf(AutoClickController.isPickingDrag.value)
    val isPickingDrag get() = _isPickingDrag.value

    init {
        // Restore the last selected config once the configs are available
        viewModelScope.launch(Dispatchers.Main) {
            sharedConfigs.collect { configs ->
                if (currentConfig == null && configs.isNotEmpty()) {
                    val lastId = prefs.getLong("last_selected_config_id", -1L)
                    // After a config is selected, later emissions leave the selection alone, so
                    // database changes do not replace the user's choice.
                    selectConfig(configs.firstOrNull { it.id == lastId } ?: configs.first())
                }
            }
        }
        // Mirror the controller's flags in the UI state
        viewModelScope.launch(Dispatchers.Main) {
            AutoClickController.isPickingPoint.collect { _isPickingPoint.value = it }
        }
        viewModelScope.launch(Dispatchers.Main) {
            AutoClickController.isPickingSwipe.collect { _isPickingSwipe.value = it }
        }
        viewModelScope.launch(Dispatchers.Main) {
            AutoClickController.isPickingDrag.collect { _isPickingDrag.value = it }
        }
    }

    companion object {
        /**
         * True only for a single config whose name matches one of the localized values of that
         * string resource, as LocalizedStrings.containsValue reports. A config under any other
         * name is handled as an ordinary single config.
         */
        fun isHighFrequencySingle(config: AutoClickConfig): Boolean {
            if (config.type != "single") return false
            // Check if it matches key localized names
            return LocalizedStrings.containsValue(R.string.config_high_frequency_single_name, config.name)
        }
    }
    /**
     * Runs the floating window service while any picking mode is on and stops it when all are off.
     * Without overlay permission every flag is cleared and the overlay settings screen for this
     * package is opened instead.
     */
    private fun updateFloatingService() {
        val shouldRun = isPickingPoint || isPickingSwipe || isPickingDrag
        val context = getApplication<Application>().applicationContext
        val intent = Intent(context, FloatingWindowService::class.java)
        if (shouldRun) {
            if (Settings.canDrawOverlays(context)) {
                try {
                    // From Android O on, the service is started as a foreground service; older
                    // versions use a plain startService.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        androidx.core.content.ContextCompat.startForegroundService(context, intent)
                    } else {
                        context.startService(intent)
                    }
                } catch (e: Exception) {
                    // A failed service start clears every flag, so no mode appears active that cannot run.
                    applyStateFlags(false, false, false)
                }
            } else {
                // The flags are written directly rather than through applyStateFlags, so this
                // branch does not call updateFloatingService again.
                _isPickingPoint.value = false
                _isPickingSwipe.value = false
                _isPickingDrag.value = false
                com.solnero.fastClick.service.AutoClickController.isPickingPoint.value = false
                com.solnero.fastClick.service.AutoClickController.isPickingSwipe.value = false
                com.solnero.fastClick.service.AutoClickController.isPickingDrag.value = false

                // Guide user to settings
                val settingsIntent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    android.net.Uri.parse("package:" + context.packageName)).apply {
                    // An activity started from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context.startActivity(settingsIntent)
                } catch (e: Exception) {
                    // A missing settings screen is ignored
                }
            }
        } else {
            // Stopping a service that is not running has no effect, so this runs whenever all
            // flags are off.
            context.stopService(intent)
        }
    }
    /**
     * True only inside applyStateFlags, so its per-flag service updates are skipped and the
     * service is updated once after all flags are set.
     */
    private var isBatchUpdate = false
    /**
     * _actions must hold the new list before persistCurrentConfig runs, because that method
     * re-encodes actions into the current config and reloads the controller. The database is not
     * written.
     */
    fun setActions(value: List<ClickAction>) {
        _actions.value = value
        com.solnero.fastClick.service.AutoClickController.pendingActions.value = value
        persistCurrentConfig()
    }

    /**
     * Returns the list unchanged when nothing is selected, the config is not single, or it is the
     * high-frequency single config. Otherwise an action is renamed if its name is blank, is the
     * localized main click point, or starts with the first word of a localized point or anchor
     * name. For example, a blank third action gets the anchor name numbered 3. The result is
     * returned, not stored.
     */
    fun ensureActionNames(list: List<ClickAction>): List<ClickAction> {
        val cfg = currentConfig ?: return list
        if (cfg.type != "single" || isHighFrequencySingle(cfg)) return list
        return list.mapIndexed { index, action ->
            // Blank, default or generated names get a numbered anchor name
            val newName = if (action.name.isBlank() || 
                LocalizedStrings.containsValue(R.string.action_main_click_point, action.name) ||
                LocalizedStrings.getStringsForAllLocales(R.string.action_config_point_name, 1).any { action.name.startsWith(it.substringBefore(" ")) } ||
                action.name.startsWith("Click Anchor ") ||
                LocalizedStrings.getStringsForAllLocales(R.string.action_anchor_name, 1).any { action.name.startsWith(it.substringBefore(" ")) }) {
                // Numbers come from list position, so generated names are renumbered after a
                // reorder or deletion; index 0 gives 1.
                LocalizedStrings.getStringForCurrentLocale(R.string.action_anchor_name, index + 1)
            } else {
                action.name
            }
            action.copy(name = newName)
        }
    }

    /**
     * With no config selected, the state stays null and nothing is pushed.
     */
    fun persistCurrentConfig() {
        _currentConfig.value = _currentConfig.value?.copy(
            actionsJson = actionJsonConverter.toJson(actions)
        )
        pushConfigToService()
    }

    /**
     * Image configs are ignored and the current selection is kept. For single configs, the action
     * list is cut to its last action when high-frequency, or replaced by one default point when
     * empty. Known timing presets are rewritten for the single, multi and gesture types. The
     * result is selected, its id remembered, and its actions and config loaded into the
     * controller, but it is not saved to the database.
     */
    fun selectConfig(config: AutoClickConfig) {
        if (config.type == "image") return
        
        var finalConfig = config
        
        // --- Replacement of known timing presets ---
        // 1. Single Mode:
        //    interval=10, clicks=100/s => interval=500, clicks=1/s (total=1000 => total=1)
        //    interval=1000, clicks=1/s, total=1000 => interval=500, clicks=1/s, total=1
        
        if (config.type == "single") {
            val actions = actionJsonConverter.fromJson(config.actionsJson)
            // keptActions is null only for an empty list, and then the default point becomes the
            // only action.
            val keptActions = if (actions.isEmpty()) null else {
                if (isHighFrequencySingle(config)) {
                    listOf(actions.last())
                } else {
                    actions
                }
            }
            // An empty action list is replaced by one default click point
            val fallbackAction = actions.lastOrNull() ?: ClickAction(
                name = LocalizedStrings.getStringForCurrentLocale(R.string.action_main_click_point),
                x = 540f,
                y = 1200f
            )
            val updatedActionsJson = actionJsonConverter.toJson(keptActions ?: listOf(fallbackAction))
            
            // Example: 10 ms, 100 per second and 1000 total becomes 500 ms, 1 per second and 1
            // total. With 10 ms, 100 per second and another total, only interval and rate change,
            // because the first total rule below also needs 1000.
            val newInterval = if (config.clicksPerSec == 100 && config.intervalMs == 10L) {
                ClickConfigDefaults.intervalMs("single")
                500L
            } else if (config.clicksPerSec == 1 && config.intervalMs == 1000L && config.totalClicks == 1000) {
                ClickConfigDefaults.intervalMs("single")
                500L
            } else {
                config.intervalMs
            }

            val newClicksPerSec = if (config.clicksPerSec == 100 && config.intervalMs == 10L) {
                ClickConfigDefaults.clicksPerSec("single")
                1
            } else if (config.clicksPerSec == 1 && config.intervalMs == 1000L && config.totalClicks == 1000) {
                ClickConfigDefaults.clicksPerSec("single")
                1
            } else {
                config.clicksPerSec
            }

            val newTotalClicks = if (config.clicksPerSec == 100 && config.intervalMs == 10L && config.totalClicks == 1000) {
                ClickConfigDefaults.totalClicks("single")
                1
            } else if (config.clicksPerSec == 1 && config.intervalMs == 1000L && config.totalClicks == 1000) {
                ClickConfigDefaults.totalClicks("single")
                1
            } else {
                config.totalClicks
            }

            finalConfig = config.copy(
                intervalMs = newInterval,
                clicksPerSec = newClicksPerSec,
                totalClicks = newTotalClicks,
                actionsJson = updatedActionsJson
            )

            // Special safeguard for high-frequency single:
            if (isHighFrequencySingle(finalConfig)) {
                // Example: a high-frequency single stored at 10/100/1000 is rewritten above to
                // 500/1/1, and then here to 10 ms, 100 per second and total 0.
                if (finalConfig.intervalMs == 500L && finalConfig.clicksPerSec == 1 && finalConfig.totalClicks == 1) {
                    // 500/1/1 is set back to the high-frequency timing.
                    finalConfig = finalConfig.copy(
                        intervalMs = 10L,
                        clicksPerSec = 100,
                        totalClicks = 0
                    )
                }
            }
        }
        // 2. Multi Mode:
        //    interval=200, cps=5, total=0 => 500, 1, 1
        //    interval=1000, total=50 => 500, 1, 1
        else if (config.type == "multi") {
            // The first rule needs all three values. The second ignores the rate, so 1000 ms, 3
            // per second and total 50 also becomes 500/1/1.
            if (config.intervalMs == 200L && config.clicksPerSec == 5 && config.totalClicks == 0) {
                ClickConfigDefaults.intervalMs("multi")
                ClickConfigDefaults.clicksPerSec("multi")
                ClickConfigDefaults.totalClicks("multi")
                finalConfig = config.copy(intervalMs = 500L, clicksPerSec = 1, totalClicks = 1)
            } else if (config.intervalMs == 1000L && config.totalClicks == 50) {
                ClickConfigDefaults.intervalMs("multi")
                ClickConfigDefaults.clicksPerSec("multi")
                ClickConfigDefaults.totalClicks("multi")
                finalConfig = config.copy(intervalMs = 500L, clicksPerSec = 1, totalClicks = 1)
            }
        }
        // 3. Gesture Mode:
        //    interval 1800, 2200 or 2500 with total=0 => 500, 1, 1
        else if (config.type == "gesture") {
            // Only total 0 with a listed interval is rewritten; 2200 ms with total 5 keeps its
            // values.
            if (config.totalClicks == 0) {
                val isOldBuiltInGesture = listOf(1800L, 2200L, 2500L).contains(config.intervalMs)
                if (isOldBuiltInGesture) {
                    ClickConfigDefaults.intervalMs("gesture")
                    ClickConfigDefaults.clicksPerSec("gesture")
                    ClickConfigDefaults.totalClicks("gesture")
                    finalConfig = config.copy(intervalMs = 500L, clicksPerSec = 1, totalClicks = 1)
                }
            }
        }

        _currentConfig.value = finalConfig
        prefs.edit().putLong("last_selected_config_id", finalConfig.id).apply()
        // Decoding from finalConfig makes the kept or default actions from the single branch the
        // ones shown and sent.
        _actions.value = actionJsonConverter.fromJson(finalConfig.actionsJson)
        com.solnero.fastClick.service.AutoClickController.pendingActions.value = actions
        com.solnero.fastClick.service.AutoClickController.loadConfig(finalConfig)
    }

    /** A new config of [type] named [text], holding [defaultActions] and [totalClicks], selected once stored. */
    fun addConfig(
        text: String,
        type: String,
        defaultActions: List<ClickAction>? = null,
        totalClicks: Int = 1
    ) {
        // The insert runs on Room's own executor; the state updates after it run on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // Always create a fresh configuration for every single startup
            val config = AutoClickConfig(
                name = text,
                type = type,
                actionsJson = if (defaultActions != null) actionJsonConverter.toJson(defaultActions) else "[]",
                intervalMs = 500L,
                totalClicks = totalClicks
            )
            
            // insert returns the new row id, and the copy carrying that id is selected and
            // remembered. No preset rewrite applies here.
            repository.insert(config).let { id ->
                val newConfig = config.copy(id = id)
                _currentConfig.value = newConfig
                prefs.edit().putLong("last_selected_config_id", id).apply()
                _actions.value = defaultActions ?: emptyList()
                com.solnero.fastClick.service.AutoClickController.pendingActions.value = actions
                com.solnero.fastClick.service.AutoClickController.loadConfig(newConfig)
            }
        }
    }

    /**
     * Replaces only the selection; actions, preferences and the controller are untouched, so
     * callers push afterwards.
     */
    fun setCurrentConfig(config: AutoClickConfig?) {
        _currentConfig.value = config
    }

    fun pushConfigToService() {
        _currentConfig.value?.let {
            AutoClickController.loadConfig(it)
        }
    }

    /**
     * Only actions whose id equals targetId are transformed. With no match, the unchanged list
     * still goes through setActions.
     */
    fun updateActionById(transform: (ClickAction) -> ClickAction, targetId: String) {
        setActions(actions.map { if (it.id == targetId) transform(it) else it })
    }

    /**
     * Only flags that differ from their current value are written, both here and in the
     * controller. The per-flag service calls are skipped while isBatchUpdate is true, and the
     * final call starts or stops the service once for the resulting combination. finally resets
     * the batch flag even if a write throws.
     */
    fun applyStateFlags(pickingPoint: Boolean, pickingSwipe: Boolean, pickingDrag: Boolean) {
        this.isBatchUpdate = true
        try {
            if (isPickingPoint != pickingPoint) {
                _isPickingPoint.value = pickingPoint
                com.solnero.fastClick.service.AutoClickController.isPickingPoint.value = pickingPoint
                if (!isBatchUpdate) updateFloatingService()
            }
            if (isPickingSwipe != pickingSwipe) {
                _isPickingSwipe.value = pickingSwipe
                com.solnero.fastClick.service.AutoClickController.isPickingSwipe.value = pickingSwipe
                if (!isBatchUpdate) updateFloatingService()
            }
            if (isPickingDrag != pickingDrag) {
                _isPickingDrag.value = pickingDrag
                com.solnero.fastClick.service.AutoClickController.isPickingDrag.value = pickingDrag
                if (!isBatchUpdate) updateFloatingService()
            }
        } finally {
            this.isBatchUpdate = false
        }
        updateFloatingService()
    }

    /**
     * Example: 300 ms gives 1000 / 300 = 3 per second, and 2000 ms gives 0, raised to 1. 0 or a
     * negative value is stored as 1 ms with 1 per second.
     */
    fun updateInterval(intervalMs: Long) {
        // Clicks per second follow the interval, at least 1
        setCurrentConfig(
            currentConfig?.copy(
                intervalMs = maxOf(1L, intervalMs),
                clicksPerSec = if (intervalMs > 0L) maxOf(1, (1000 / intervalMs).toInt()) else 1
            )
        )
        pushConfigToService()
    }

    /**
     * A negative total is stored as 0.
     */
    fun updateTotalClicks(totalClicks: Int) {
        setCurrentConfig(currentConfig?.copy(totalClicks = maxOf(0, totalClicks)))
        pushConfigToService()
    }

    /**
     * The time strings are stored as given, without parsing.
     */
    fun updateSchedule(timeStr: String, stopTimeStr: String, enabled: Boolean) {
        setCurrentConfig(
            currentConfig?.copy(
                isScheduled = enabled,
                scheduleTime = timeStr,
                scheduleStopTime = stopTimeStr
            )
        )
        pushConfigToService()
    }

    /** Writes [config] to the database; the edits above stay in memory until this runs. */
    suspend fun saveConfig(config: AutoClickConfig) = repository.dao.updateConfig(config)

    // The mutable states behind the flags and the action list, for the collectors that mirror
    // the controller.
    val pickingPointState: androidx.compose.runtime.MutableState<Boolean> get() = _isPickingPoint
    val pickingSwipeState: androidx.compose.runtime.MutableState<Boolean> get() = _isPickingSwipe
    val pickingDragState: androidx.compose.runtime.MutableState<Boolean> get() = _isPickingDrag
    @Suppress("UNCHECKED_CAST")
    val actionsState: androidx.compose.runtime.MutableState<List<*>> get() = _actions as androidx.compose.runtime.MutableState<List<*>>
}

/** The same, for callers that name the flags as the controller does: single, multi and recorder bar. */
fun AutoClickViewModel.applyStateFlags(isPickingPoint: Boolean, isPickingSwipe: Boolean, isPickingDrag: Boolean) =
    applyStateFlags(isPickingPoint, isPickingSwipe, isPickingDrag)

/*
 * Holds one process-wide set of automation state flows and plays back ClickAction lists as
 * accessibility gestures. startAutomation checks that a service is connected and applies a
 * free-trial counter kept in shared preferences. It then resets the run state and launches an
 * AutomationRunner on a main-thread scope; stopAutomation cancels that job and opens a short
 * cooldown. The internal helpers share the running flag and the cooldown through canDispatch,
 * which is checked before each gesture is sent. dispatchGestures turns the callback-based
 * dispatchGesture into a suspend call that resumes at most once, and appendLog keeps a capped,
 * newest-first log.
 */
package com.solnero.fastClick.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ui.actions.LocalizedStrings
import app.ui.actions.UsageAccessDecision
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.membership.MembershipManager
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridges the UI layer and the accessibility service; state is exposed as [StateFlow]s.
 */
object AutoClickController {

    /**
     * Set through setAccessibilityService; while it is null, startAutomation refuses to start and
     * executeActions returns false.
     */
    private var accessibilityService: AccessibilityService? = null

    // -----------------------------------------------------------------------
    // Point-picking state
    // -----------------------------------------------------------------------

    val isPickingPoint = MutableStateFlow(false)

    /**
     * Together with isPickingPoint and isPickingDrag, any true value makes waitForOverlayClose
     * pause for 180 ms.
     */
    val isPickingSwipe = MutableStateFlow(false)

    val isPickingDrag = MutableStateFlow(false)

    /** Actions parsed from the last loaded config. */
    val pendingActions = MutableStateFlow<List<ClickAction>>(emptyList())

    // -----------------------------------------------------------------------
    // Accessibility service connection state
    // -----------------------------------------------------------------------

    private val _serviceConnected = MutableStateFlow(false)
    /**
     * True exactly while a non-null service is registered.
     */
    val serviceConnectedState: StateFlow<Boolean> = _serviceConnected.asStateFlow()

    // -----------------------------------------------------------------------
    // Automation runtime state
    // -----------------------------------------------------------------------

    private val _isRunning = MutableStateFlow(false)
    val isRunningState: StateFlow<Boolean> = _isRunning.asStateFlow()
    /** The writable running flag, for the runner and GestureCallback. */
    @JvmField
    val isRunning: MutableStateFlow<Boolean> = _isRunning

    /** Currently-running config (null when stopped). */
    private val _currentConfig = MutableStateFlow<AutoClickConfig?>(null)
    /**
     * Set when a run starts and set back to null by stopAutomation.
     */
    val currentConfigState: StateFlow<AutoClickConfig?> = _currentConfig.asStateFlow()
    /**
     * Writable handle for code in this module; it is the same flow that currentConfigState
     * exposes.
     */
    internal val currentConfig: MutableStateFlow<AutoClickConfig?> get() = _currentConfig

    /** The last config that was loaded or started. */
    private val _pendingConfig = MutableStateFlow<AutoClickConfig?>(null)
    /**
     * Unlike currentConfigState, this is not cleared by stopAutomation.
     */
    val pendingConfigState: StateFlow<AutoClickConfig?> = _pendingConfig.asStateFlow()

    /** Executed action count; reset on each start. */
    private val _executedCount = MutableStateFlow(0)
    val executedCountState: StateFlow<Int> = _executedCount.asStateFlow()
    /**
     * Writable handle for code in this module; in this object it is only reset to 0 on each start.
     */
    internal val executedCount: MutableStateFlow<Int> get() = _executedCount

    /** Runtime log lines exposed to the UI. */
    private val _logLines = MutableStateFlow<List<String>>(emptyList())
    /**
     * Newest line first, at most 60 lines, as kept by appendLog.
     */
    val logLinesState: StateFlow<List<String>> = _logLines.asStateFlow()

    /** Most recent runtime status text. */
    private val _lastStatus = MutableStateFlow("")
    val lastStatusState: StateFlow<String> = _lastStatus.asStateFlow()

    /** Free-trial decision of the last start that was blocked. */
    private val _trialStatus = MutableStateFlow<UsageAccessDecision?>(null)
    /**
     * Set by onTrialExhausted and cleared by clearTrialStatus; null means no refusal is waiting to
     * be shown.
     */
    val trialStatusState: StateFlow<UsageAccessDecision?> = _trialStatus.asStateFlow()

    /**
     * Cancelled and set to null by stopAutomation; a non-null value alone is enough to make
     * stopAutomation log a stop.
     */
    internal var automationJob: Job? = null
    @JvmField
    var lastCompletionLogMs = 0L
    /**
     * Elapsed-realtime deadline before which canDispatch refuses. stopAutomation moves it 250 ms
     * ahead, and onTrialExhausted moves it 600 ms ahead.
     */
    private var cooldownUntilMs = 0L

    /**
     * Updated by dispatchGestures at most once every 300 ms.
     */
    private var lastGestureLogMs = 0L
    private var spareTimestampMs = 0L
    internal var lastCycleLogAtMs = 0L

    /**
     * Schedule strings must be 24-hour, two-digit HH:mm such as "07:30"; a value like "7:30" fails
     * to parse, and the schedule is then ignored.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    internal val actionParser = ClickActionListJson()
    /**
     * Runs jobs on the main thread; the SupervisorJob keeps one failed run from cancelling the
     * scope, so later starts can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // -----------------------------------------------------------------------
    // Public service/config API
    // -----------------------------------------------------------------------

    fun setAccessibilityService(service: AutoClickService?) {
        accessibilityService = service
        // Passing null only marks the service as disconnected; a running job is not stopped here.
        _serviceConnected.value = service != null
    }

    fun loadConfig(config: AutoClickConfig) {
        _pendingConfig.value = config
        // Parsed as soon as the config is loaded, without starting anything.
        pendingActions.value = actionParser.fromJson(config.actionsJson)
    }

    // -----------------------------------------------------------------------
    // Automation lifecycle
    // -----------------------------------------------------------------------

    fun startAutomation(config: AutoClickConfig) {

        // A restart goes through stopAutomation, so its 250 ms cooldown also refuses the new run's
        // first gestures.
        if (_isRunning.value) {
            stopAutomation()
        }
        // Both checks come before the trial gate, so image configs and starts without a service
        // use no free trial.
        if (config.type == "image") {
            appendLog("Image trigger mode has been removed and can no longer be started.")
            return
        }
        if (accessibilityService == null) {
            appendLog("Automation blocked: accessibility service is not connected.")
            return
        }

        // 自动消耗 1 次免费使用次数（最多 2 次）。
        val decision = run {
            // Reads the membership snapshot once; a later change does not affect this start.
            val membership = MembershipManager.uiStateFlow.value
            val isLoggedIn = membership.loggedIn
            val isVip = membership.isVip
            // VIP users are allowed without changing the counter; Int.MAX_VALUE stands for no
            // limit in remainingCount.
            if (isVip) {
                val used = FastClickApp.instance
                    .getSharedPreferences("usage_access_prefs", Context.MODE_PRIVATE)
                    .getInt("free_trial_used_count", 0)
                    .coerceIn(0, 2)
                UsageAccessDecision(
                    allowed = true,
                    needsLogin = false,
                    isVip = true,
                    loggedIn = isLoggedIn,
                    usedCount = used,
                    remainingCount = Int.MAX_VALUE
                )
            } else {
                val used = FastClickApp.instance
                    .getSharedPreferences("usage_access_prefs", Context.MODE_PRIVATE)
                    .getInt("free_trial_used_count", 0)
                    .coerceIn(0, 2)
                // Because used is clamped to 0..2, a stored value above 2 counts as exhausted and
                // a negative value counts as 0.
                if (used >= 2) {
                    UsageAccessDecision(
                        allowed = false,
                        needsLogin = !isLoggedIn,
                        isVip = false,
                        loggedIn = isLoggedIn,
                        usedCount = used,
                        remainingCount = 0
                    )
                } else {
                    // The use is recorded before the run starts, so a run that is stopped at once
                    // still costs one use. Example: stored 1 gives nextUsed 2 and remaining 0, and
                    // the next start is refused.
                    val nextUsed = (used + 1).coerceAtMost(2)
                    FastClickApp.instance
                        .getSharedPreferences("usage_access_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("free_trial_used_count", nextUsed)
                        .apply()
                    UsageAccessDecision(
                        allowed = true,
                        needsLogin = false,
                        isVip = false,
                        loggedIn = isLoggedIn,
                        usedCount = nextUsed,
                        remainingCount = (2 - nextUsed).coerceAtLeast(0)
                    )
                }
            }
        }

        // Any earlier run was already stopped above; this call sets the 250 ms cooldown, which
        // onTrialExhausted then pushes to 600 ms.
        if (!decision.allowed) {
            stopAutomation()
            onTrialExhausted(decision)
            return
        }


        if (!decision.isVip) {
            appendLog("Free trial usage consumed: ${decision.usedCount}/2 (remaining ${decision.remainingCount})")
        }



        // The running flag must be true before the job starts, because canDispatch inside the run
        // requires it.
        _isRunning.value = true
        _pendingConfig.value = config
        _currentConfig.value = config
        _executedCount.value = 0
        appendLog("Starting config: ${config.name}")
        // Keeping the job lets stopAutomation cancel it; cancellation also ends the delays and
        // suspended dispatches in this object.
        automationJob = scope.launch {
            with(AutomationRunner(config)) { run() }
        }
    }

    fun stopAutomation() {
        // The cooldown is set even when nothing is running.
        cooldownUntilMs = SystemClock.elapsedRealtime() + 250L
        val wasRunning = _isRunning.value || automationJob != null
        automationJob?.cancel()
        automationJob = null
        _isRunning.value = false
        _currentConfig.value = null
        if (wasRunning) {
            appendLog("Automation stopped")
        }
    }

    // -----------------------------------------------------------------------
    // Execution helpers
    // -----------------------------------------------------------------------


    internal suspend fun executeActions(
        actions: List<ClickAction>
    ): Boolean {
        // Returns true only when every gesture it dispatched completed successfully.
        val service = accessibilityService ?: return false
        if (!canDispatch()) {
            return false
        }

        // A single action waits its own delay, then running and cooldown are checked again, since
        // a stop can happen during the delay.
        if (actions.size == 1) {
            val action = actions.first()
            if (action.delayMs > 0) {
                delay(action.delayMs)
            }
            if (!canDispatch()) {
                return false
            }
            return dispatchGestures(service, listOf(action))
        }

        // Delayed or non-tap actions go out one by one; otherwise all strokes form one gesture.
        if (actions.any { it.delayMs > 0L } ||
            actions.any { it.actionType !in listOf("click", "long_press") }
        ) {
            // Each action waits its own delay and goes out as its own gesture. A stop during any
            // delay returns false and skips the rest; a failed gesture does not halt later
            // actions, but it makes the result false.
            var success = true
            actions.forEach { action ->
                if (action.delayMs > 0) {
                    delay(action.delayMs)
                }
                if (!canDispatch()) {
                    return false
                }
                success = dispatchGestures(service, listOf(action)) && success
            }
            return success
        }

        // Reached only when every action is a click or long_press with no delay. All strokes go
        // into one gesture and start together, so two clicks become one two-finger tap.
        return dispatchGestures(service, actions)
    }

    /**
     * True only for type "gesture" whose name LocalizedStrings.matchesAnyLocale matches to the
     * recorder mode name.
     */
    fun isGestureRecorderConfig(config: AutoClickConfig): Boolean {
        return config.type == "gesture" &&
            LocalizedStrings.matchesAnyLocale(R.string.config_recorder_mode_name, config.name)
    }

    /**
     * Counts below 1 become 1. The first copy keeps the action's delay, and later copies wait
     * repeatIntervalMs with a 1 ms floor. Example: id a, count 3, delay 200, interval 0 gives
     * a_run_0 (200 ms), a_run_1 (1 ms) and a_run_2 (1 ms). Because the later copies always have a
     * delay, executeActions sends them one by one.
     */
    internal fun expandRepeats(actions: List<ClickAction>): List<ClickAction> {
        val result = ArrayList<ClickAction>()
        actions.forEach { action ->
            val repeatCount = max(1, action.repeatCount)


            val repeatedActions = List(repeatCount) { index ->
                action.copy(
                    id = "${action.id}_run_$index",
                    delayMs = if (index == 0) action.delayMs else action.repeatIntervalMs.coerceAtLeast(1L),
                    repeatCount = 1
                )
            }
            result.addAll(repeatedActions)
        }
        return result
    }

    /**
     * startIndex is the count after the batch. Example: startIndex 10 with 3 actions logs 8, 9 and
     * 10.
     */
    internal fun logActions(actions: List<ClickAction>, startIndex: Int, isGestureRecorder: Boolean) {
        // The last action gets the current count, and a recorder replay logs every action under
        // that one number.
        actions.forEachIndexed { index, action ->
            val logIndex = if (isGestureRecorder) startIndex else startIndex - actions.size + index + 1
            // Every action goes to CoordinateLogger as type|x|y|wall-clock ms, including types
            // that get no UI line below.
            CoordinateLogger.i(
                "${action.actionType}|${action.x}|${action.y}|${System.currentTimeMillis()}"
            )
            when (action.actionType) {
                "click" -> appendLog(
                    "[$logIndex] ${LocalizedStrings.getStringForCurrentLocale(R.string.log_action_click)} (${action.x.toInt()}, ${action.y.toInt()}) ${action.name}"
                )
                "long_press" -> appendLog(
                    "[$logIndex] ${LocalizedStrings.getStringForCurrentLocale(R.string.log_action_long_press)} ${action.durationMs}ms ${action.name}"
                )
                "swipe" -> appendLog(
                    "[$logIndex] ${LocalizedStrings.getStringForCurrentLocale(R.string.log_action_swipe)} (${action.x.toInt()}, ${action.y.toInt()}) -> (${action.endX.toInt()}, ${action.endY.toInt()})"
                )
                "drag" -> appendLog(
                    "[$logIndex] ${LocalizedStrings.getStringForCurrentLocale(R.string.log_action_drag)} (${action.x.toInt()}, ${action.y.toInt()}) -> (${action.endX.toInt()}, ${action.endY.toInt()})"
                )
            }
        }
    }

    internal fun nextClickIntervalMs(config: AutoClickConfig): Long {
        // Single mode prefers clicksPerSec, using integer division: 3 per second gives 333 ms, and
        // 2000 per second gives 0, raised to 1 ms. Other types use intervalMs with a 10 ms floor.
        val baseInterval = if (config.type == "single") {
            (if (config.clicksPerSec > 0) 1000L / config.clicksPerSec else config.intervalMs).coerceAtLeast(1L)
        } else {
            config.intervalMs.coerceAtLeast(10L)
        }

        if (!config.randomDelay) {
            return baseInterval
        }
        // The jitter is drawn uniformly from -range to range inclusive, and the range is at least
        // 1 even when set to 0. The result is at least 1 ms. Example: base 100 and range 30 give
        // 70 to 130.
        val range = config.randomDelayRangeMs.coerceAtLeast(1)
        val jitter = (-range..range).random()
        return max(1L, baseInterval + jitter)
    }

    /**
     * Compares only the time of day, strictly after the stop time. With a stop time of 18:00 it is
     * true until midnight and false again after it, and an unparsable time never stops the run.
     */
    internal fun isPastStopTime(config: AutoClickConfig): Boolean {
        if (!config.isScheduled || config.scheduleStopTime.isBlank()) {
            return false
        }
        val stopTime = config.scheduleStopTime.toLocalTimeOrNull() ?: return false
        val now = LocalTime.now()
        return now.isAfter(stopTime)
    }

    /**
     * A fixed pause; it does not wait for the picking flags to clear.
     */
    internal suspend fun waitForOverlayClose() {
        if (isPickingPoint.value || isPickingSwipe.value || isPickingDrag.value) {
            delay(180)
        }
    }

    /**
     * Waits for the next occurrence of scheduleTime: today if it is still ahead, otherwise
     * tomorrow. Example: at 23:50 with 00:10 it waits 20 minutes; a time equal to now or just
     * passed waits almost 24 hours. The delay ends early if the job is cancelled.
     */
    internal suspend fun waitForScheduledStart(config: AutoClickConfig) {
        if (!config.isScheduled || config.scheduleTime.isBlank()) {
            return
        }
        val target = config.scheduleTime.toLocalTimeOrNull() ?: return
        val now = LocalDateTime.now()
        val startDateTime = LocalDate.now()
            .atTime(target)
            .let { candidate ->
                if (now.isBefore(candidate)) candidate else candidate.plusDays(1)
            }
        val waitMs = Duration.between(now, startDateTime).toMillis()
        if (waitMs > 0) {
            delay(waitMs)
            appendLog("Scheduled start time reached")
        }
    }

    // -----------------------------------------------------------------------
    // Gesture dispatch
    // -----------------------------------------------------------------------

    private suspend fun dispatchGestures(
        service: AccessibilityService,
        actions: List<ClickAction>
    ): Boolean = suspendCancellableCoroutine { continuation ->

        val resumed = AtomicBoolean(false)
        // Failure paths here resume with false through resumeOnce. GestureCallback gets the same
        // resumed flag, so only the first resume takes effect. If the job is cancelled while
        // waiting, the suspension ends with cancellation, and resumeOnce skips any later resume.
        try {
            if (!canDispatch()) {
                resumeOnce(resumed, continuation, false)
                return@suspendCancellableCoroutine
            }

            // Shared text for the rejection log and for GestureCallback.
            val summary = actions.joinToString { ActionDescriber(service, it) }
            val gestureBuilder = GestureDescription.Builder()
            actions.forEach { action ->
                gestureBuilder.addStroke(createStroke(service, action))
            }

            val now = SystemClock.elapsedRealtime()
            if (now - lastGestureLogMs >= 300L) {
                lastGestureLogMs = now
            }

            // false means the system refused the gesture before running it; with a null handler,
            // the callbacks run on the service's main thread.
            val accepted = service.dispatchGesture(
                gestureBuilder.build(),
                GestureCallback(summary, resumed, continuation),
                null
            )

            if (!accepted) {
                appendLog("Gesture rejected before dispatch: $summary")
                resumeOnce(resumed, continuation, false)
            }
        } catch (error: Exception) {
            // Errors from building the gesture, such as StrokeDescription rejecting a path with
            // negative coordinates, become false instead of reaching the runner.
            appendLog("Gesture execution error: ${error.message ?: "unknown"}")
            resumeOnce(resumed, continuation, false)
        }
    }

    /**
     * elapsedRealtime is monotonic, so changes to the wall clock do not shorten or extend the
     * cooldown.
     */
    private fun canDispatch(): Boolean {
        return _isRunning.value && SystemClock.elapsedRealtime() >= cooldownUntilMs
    }

    @JvmStatic
    fun appendLog(msg: String) {
        // The single S prints milliseconds with no padding, so 5 ms shows as ".5".
        val timestamp = SimpleDateFormat("HH:mm:ss.S", Locale.getDefault()).format(Date())
        // Builds a new list so the StateFlow sees a changed value; the newest line goes first, and
        // the 61st is dropped.
        val nextLines = _logLines.value.toMutableList().apply {
            add(0, "[$timestamp] $msg")
            if (size > 60) {
                removeAt(lastIndex)
            }
        }
        _logLines.value = nextLines
    }

    private fun createStroke(
        service: AccessibilityService,
        action: ClickAction

    ): GestureDescription.StrokeDescription {
        // Screen size is read for each stroke and raised to at least 1 pixel.
        val metrics = getScreenMetrics(service)
        val width = metrics.widthPixels.coerceAtLeast(1)
        val height = metrics.heightPixels.coerceAtLeast(1)

        val startX = normalizeX(action.x, width)
        val startY = normalizeY(action.y, height)
        val endX = normalizeX(action.endX, width)
        val endY = normalizeY(action.endY, height)

        val path = Path().apply {

            // Only swipe and drag draw a line; every other type is a single point held for the
            // duration.
            moveTo(startX, startY)

            if (action.actionType == "swipe" || action.actionType == "drag") {
                lineTo(endX, endY)
            }
        }

        // Minimum durations apply: a long_press set to 100 ms runs for 300 ms, and a click set to
        // 0 runs for 60 ms.
        val duration = when (action.actionType) {
            "click" -> max(60L, action.durationMs)
            "long_press" -> max(300L, action.durationMs)
            else -> max(50L, action.durationMs)
        }

        // Start time 0 makes all strokes of a multi-stroke gesture begin at once.
        return GestureDescription.StrokeDescription(path, 0L, duration)
    }

    // Values in (0, 1) are screen fractions; others are scaled from a 1080x2160 reference.
    private fun normalizeX(value: Float, width: Int): Float {
        // Exactly 0 and 1 take the pixel branch, so 1f becomes 1/1080 of the width. Example: on a
        // 1440-wide screen, both 0.5 and 540 map to 720.
        val base = if (value > 0f && value < 1f) value else value / 1080f
        return base * width
    }

    private fun normalizeY(value: Float, height: Int): Float {
        // Example: 1080 on a 2400-tall screen maps to 1200, and 0.25 maps to 600.
        val base = if (value > 0f && value < 1f) value else value / 2160f
        return base * height
    }

    private fun getScreenMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        // On R and later, only width and height are filled, from the current window bounds; older
        // versions fill the metrics from the real display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds: Rect = windowManager.currentWindowMetrics.bounds
            metrics.widthPixels = bounds.width()
            metrics.heightPixels = bounds.height()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
        }
        return metrics
    }

    private fun onTrialExhausted(decision: UsageAccessDecision) {
        // Replaces the 250 ms cooldown set by stopAutomation with 600 ms.
        cooldownUntilMs = SystemClock.elapsedRealtime() + 600L
        appendLog(
            if (decision.needsLogin) {
                "Free trial exhausted. Login and membership are required to continue."
            } else {
                "Free trial exhausted. Membership is required to continue."
            }
        )
        // A StateFlow does not emit a value equal to its current one, so an identical refusal
        // reaches observers only after clearTrialStatus.
        _trialStatus.value = decision
    }

    /**
     * Called by the UI once it has shown a refused decision, so that the next refusal, equal to
     * this one, is a change that reaches it again.
     */
    fun clearTrialStatus() {
        _trialStatus.value = null
    }

    @JvmStatic
    fun resumeOnce(
        resumed: AtomicBoolean,
        continuation: CancellableContinuation<Boolean>,
        result: Boolean
    ) {
        // compareAndSet lets only the first caller resume, which avoids the exception a second
        // resume would throw; isActive skips a continuation that is already cancelled.
        if (resumed.compareAndSet(false, true) && continuation.isActive) {
            continuation.resume(result)
        }
    }

    /**
     * Blank, malformed or single-digit-hour strings return null instead of throwing.
     */
    private fun String.toLocalTimeOrNull(): LocalTime? = try {
        LocalTime.parse(this, timeFormatter)
    } catch (_: Exception) {
        null
    }
}

/** The runner's name for [ClickActionListJson.fromJson]. */
@Suppress("UNCHECKED_CAST")
internal fun ClickActionListJson.parse(json: String): List<ClickAction> = fromJson(json) as List<ClickAction>

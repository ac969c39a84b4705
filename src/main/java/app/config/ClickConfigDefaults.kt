package app.config

import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import com.solnero.fastClick.data.ClickAction

/** Defaults of new click configs: the multi-point actions and the timing every type starts with. */
object ClickConfigDefaults {
    /** [count] click points down the middle of the screen, 100 px apart, named "Point 1", "Point 2", ... */
    fun multiPointActions(count: Int): List<ClickAction> = (1..count).map {
        ClickAction(name = LocalizedStrings.getStringForCurrentLocale(R.string.action_config_point_name, it), x = 540f, y = 900f + 100f * it)
    }

    /** Interval in ms of a new config of [type]. */
    fun intervalMs(type: String): Long = 500L

    /** Clicks per second of a new config of [type]. */
    fun clicksPerSec(type: String): Int = 1

    /** Total clicks of a new config of [type]. */
    fun totalClicks(type: String): Int = 1
}

/*
 * Bundles several unrelated UI callbacks into one no-argument function object, and the integer
 * action code picks which branch runs. Each branch casts the untyped receiver and payload to its
 * own types and then does one thing: it writes a Compose state, edits the view model's action
 * list, shows a toast, opens a page or switches the language. The casts happen only inside invoke.
 * A receiver or payload of the wrong type is accepted at construction and throws
 * ClassCastException only when the callback fires.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.service.FloatingWindowService
import com.solnero.fastClick.ui.AutoClickViewModel
import com.solnero.fastClick.ui.MainActivity
import com.solnero.fastClick.ui.TutorialImageItem
import com.solnero.fastClick.ui.SceneItem
import com.solnero.fastClick.membership.MembershipUiState
import app.membership.MembershipPlanBase
import app.ui.theme.AppLanguage
import app.ui.theme.ThemeMode
import app.util.IntentStarter

/**
 * The caller must pair each action code with a matching receiver and payload. Any action outside 0
 * to 8, negative values included, falls into the tutorial-image branch.
 */
class ActionLambda2(
    val action: Int,
    val receiver: Any?,
    val payload: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> {
        val plan = receiver as MembershipPlanBase
        (payload as MutableState<Any?>).value = plan.id
                    Unit
            }
            1 -> FloatingWindowService.toggleOptionList(payload as MutableState<Any?>, receiver as MutableState<Boolean?>)
            2 -> {
            val onDone = receiver as AutoClickViewModel
            val action2 = payload as ClickAction
            run {
                val list = ArrayList<ClickAction>()
                // Every action that shares the deleted action's id is dropped, so duplicates of
                // that id go too. An id with no match yields a list with the same contents, which
                // still passes through ensureActionNames.
                for (item in onDone.actions) {
                    val action: ClickAction = item
                    if (action.id != action2.id) {
                        list.add(action)
                    }
                }
                onDone.setActions(onDone.ensureActionNames(list))
            }
            Unit
        }
            3 -> {
            val onDone2 = receiver as AutoClickViewModel
            val config = payload as AutoClickConfig
            run {
                // The new action is numbered one past the current count. With two existing
                // actions, size is 3 and the default name is formatted with 3.
                val size = onDone2.actions.size + 1
                val strValue = if (config.type == "gesture") "swipe" else "click"
                val defaultValue = LocalizedStrings.getStringForCurrentLocale(R.string.action_config_point_name, size)
                // A config type of "gesture" makes a 400 ms vertical swipe from (540, 1400) to
                // (540, 600). Any other type makes a 50 ms click at x 540 whose y steps by 100 per
                // action, so size 3 gives y 1200.
                val yValue = if (strValue == "swipe") 1400.0f else size * 100.0f + 900.0f
                val endYValue = if (strValue == "swipe") 600.0f else 1000.0f
                val durationValue = if (strValue == "swipe") 400L else 50L
                
                val newAction = ClickAction(
                    name = defaultValue,
                    x = 540.0f,
                    y = yValue,
                    actionType = strValue,
                    durationMs = durationValue,
                    endX = 540.0f,
                    endY = endYValue,
                    repeatCount = 1,
                    repeatIntervalMs = 500L
                )
                onDone2.setActions(onDone2.ensureActionNames(onDone2.actions + newAction))
            }
            Unit
        }
            4 -> {
            val onDone3 = receiver as AutoClickViewModel
            val focusManager = payload as FocusManager
            run {
                onDone3.updateTotalClicks(0)
                focusManager.clearFocus()
            }
            Unit
        }
            5 -> {
        val context = receiver as Context
        val activity = payload as MainActivity
        run {
            // The toast is built from the plain context rather than from the activity, which is
            // finished right after.
            Toast.makeText(context, context.getString(R.string.toast_privacy_reject), Toast.LENGTH_LONG).show()
            activity.finish()
        }
                    Unit
            }
            6 -> {
        val context = receiver as Context
        val uiState = payload as MembershipUiState
        // Opens the support page titled with the support label
        val title = context.getString(R.string.mine_btn_support)
        IntentStarter.start(context, com.bumptech.glide.f.e(context, title, uiState.supportUrl))
                    Unit
            }
            7 -> {
        val sceneItem = receiver as SceneItem
        (payload as MutableState<Any?>).value = sceneItem.config
                    Unit
            }
            8 -> {
        val prefs = receiver as SharedPreferences
        val context = payload as Context
        run {
            // Toggles between Chinese and English and persists the choice
            val currentLang = ThemeMode.language
            // Any language other than ZH switches to ZH, and only ZH switches to EN. The enum
            // name, such as "EN", is stored under app_language, and apply writes it
            // asynchronously.
            val targetLang = if (currentLang == AppLanguage.ZH) AppLanguage.EN else AppLanguage.ZH
            ThemeMode.language = targetLang
            prefs.edit().putString("app_language", targetLang.name).apply()
            
            val msgResId = if (targetLang == AppLanguage.ZH) R.string.settings_lang_toast_cn else R.string.settings_lang_toast_en
            Toast.makeText(context, context.getString(msgResId), Toast.LENGTH_SHORT).show()
        }
                    Unit
            }
            else -> { 
        val onImageClick = receiver as (TutorialImageItem) -> Unit
        onImageClick.invoke(payload as TutorialImageItem)
                    Unit
            }
        }
    }

    /**
     * Shortcut for action 1. The first argument becomes the payload and the second the receiver,
     * which matches the argument order of toggleOptionList.
     */
    constructor(
        payloadState: MutableState<*>,
        receiverState: MutableState<*>
    ) : this(
        action = 1,
        receiver = receiverState,
        payload = payloadState
    )

}

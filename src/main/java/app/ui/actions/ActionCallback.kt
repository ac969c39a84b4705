/*
 * Dispatches UI click handlers through one invokable class. The primary constructor stores three
 * untyped values and an id, and invoke casts them back to the types the chosen branch expects. The
 * secondary constructors fix the id and may store their arguments in a different slot order than
 * their parameters. Each branch reads the slots in its own order, so a constructor and its branch
 * must change together. A value of the wrong type in a slot fails with ClassCastException only
 * when the callback runs, not when it is built.
 */
package app.ui.actions

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.membership.MembershipPlanBase
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.membership.MembershipManager
import com.solnero.fastClick.service.FloatingWindowService
import com.solnero.fastClick.service.RecorderGestureOption
import com.solnero.fastClick.ui.AutoClickViewModel

/**
 * Click callbacks sharing one class; [id] selects the action run on [first], [second] and [third].
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int,
) : () -> Unit {

    /**
     * Stores plan in first and onPay in second; branch 6 then calls onPay(plan, payWay.value as
     * PayWay).
     */
    constructor(
        onPay: (MembershipPlanBase, PayWay) -> Unit,
        plan: MembershipPlanBase,
        payWay: MutableState<*>,
    ) : this(plan, onPay, payWay, 6)

    /**
     * Its id 7 matches no when branch, so it runs the else branch, which reads showClearDialog
     * from first, context from second and cacheSize from third.
     */
    constructor(
        context: Context,
        cacheSize: MutableState<*>,
        showClearDialog: MutableState<*>,
    ) : this(showClearDialog, context, cacheSize, 7)

    /**
     * Stores secondaryState in second and primaryState in third; branch 3 passes third before
     * second, so onGestureOptionSelected receives them in parameter order.
     */
    constructor(
        option: RecorderGestureOption,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
    ) : this(option, secondaryState, primaryState, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            0 -> {
                val plan = first as MembershipPlanBase?
                val context = second as Context
                val payWay = third as State<*>
                // A null plan shows a toast instead of paying, and the pay way is only cast and
                // read when a plan exists.
                if (plan != null) {
                    MembershipManager.pay(context, plan, payWay.value as PayWay)
                } else {
                    Toast.makeText(context, context.getString(R.string.vip_err_no_plans), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            2 -> FloatingWindowService.onTextConfirmed(
                first as String,
                second as () -> Unit,
                third as MutableState<*>
            )
            3 -> FloatingWindowService.onGestureOptionSelected(
                first as RecorderGestureOption,
                third as MutableState<*>,
                second as MutableState<*>
            )
            4 -> {
                val onResult = first as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val text = second as String
                (third as MutableState<Boolean>).value = false
                onResult(null, text, null, null, null, null)
                return Unit
            }
            5 -> {
                val canStart = first as () -> Any?
                val model = second as AutoClickViewModel
                val configs = third as State<*>
                // canStart must return a Boolean; when it returns false, nothing in the model
                // changes.
                if (canStart() as Boolean) {
                    model.applyStateFlags(false, true, false)
                    // Reuse the existing multi-point config, otherwise create one.
                    val config = (configs.value as List<*>)
                        .firstOrNull { (it as AutoClickConfig).type == "multi" } as AutoClickConfig?
                    if (config != null) {
                        model.selectConfig(config)
                        return Unit
                    }
                    model.addConfig(LocalizedStrings.getStringForCurrentLocale(R.string.config_multi_sync_click_name), "multi")
                    return Unit
                }
                return Unit
            }
            6 -> {
                (second as (MembershipPlanBase, PayWay) -> Unit).invoke(
                    first as MembershipPlanBase,
                    (third as MutableState<*>).value as PayWay
                )
                return Unit
            }
            else -> {
                val context = second as Context
                val cacheSize = third as State<*>
                val showClearDialog = first as MutableState<Boolean>
                // Only offer clearing when the cache is not empty.
                if (cacheSize.value != "0.00 KB" &&
                    cacheSize.value != "0.0 KB" &&
                    cacheSize.value != "0 KB"
                ) {
                    showClearDialog.value = true
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.settings_row_cache_toast_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }
        }
    }
}

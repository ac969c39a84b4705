/*
 * Turns an integer action id into one user action: ids 0, 5, 6 and every other value open a titled
 * web page, 2 and 4 start activities, 3 opens phone login only when membership is configured, and
 * 1 checks the free trial. The class is itself a no-argument function, so it can be handed
 * straight to a click listener. dispatch returns Any: Unit for the navigation branches, and a
 * Boolean only for id 1, which a caller must cast to read.
 */
package com.solnero.fastClick.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.util.IntentStarter
import trial.TrialController
import app.ui.actions.LocalizedStrings
import com.bravotra.loginandpaylib.ui.activity.PhoneLoginActivity
import com.solnero.fastClick.R
import com.solnero.fastClick.VipActivity
import com.solnero.fastClick.membership.MembershipManager

/**
 * 按 [actionId] 分发的点击处理：打开客服、教程、登录、会员、反馈、隐私政策和用户协议页面。
 * 1 号分支检查免费试用状态，返回是否可以继续（不可继续时弹出提示）。
 */
class ActionClickHandler(
    val context: Context,
    val actionId: Int
) : () -> Unit {

    /**
     * Calling the handler as a lambda runs dispatch and drops its value, so the trial result from
     * id 1 is lost on this path.
     */
    override fun invoke() { dispatch() }

    fun dispatch(): Any {
        return when (actionId) {
            0 -> {
                val title = context.getString(R.string.mine_btn_support)
                // The title comes from a string resource and goes with the context and page
                // address into f.e, whose result IntentStarter.start receives.
                IntentStarter.start(
                    context,
                    com.bumptech.glide.f.e(
                        context,
                        title,
                        "https://h5.vendor.example/tools/qiyukf/?package_id=com.solnero.fastClick"
                    )
                )
                // Each navigation branch ends in Unit, which is why the when expression, and so
                // dispatch, is typed Any.
                Unit
            }

            1 -> {
                // The trial status is read again on every dispatch; nothing is stored in this
                // class.
                val status = TrialController.checkTrial()
                if (status.allowed) {
                    true
                } else {
                    // When the trial is not allowed, needsLogin picks the message: the login
                    // prompt if true, otherwise the VIP prompt.
                    Toast.makeText(
                        context,
                        if (status.needsLogin) LocalizedStrings.getString(R.string.free_trial_exhausted_login)
                        else LocalizedStrings.getString(R.string.free_trial_exhausted_vip),
                        Toast.LENGTH_LONG
                    )
                        .show()
                    // false tells the caller not to continue, and true above lets it go on;
                    // neither value is returned through invoke.
                    false
                }
            }

            2 -> {
                IntentStarter.start(context, Intent(context, TutorialActivity::class.java))
                Unit
            }

            3 -> {
                // Without membership config the login screen is never opened, and a short fixed
                // English toast is shown instead.
                if (MembershipManager.isConfigured()) {
                    PhoneLoginActivity.start(context)
                } else {
                    Toast.makeText(
                        context, "Please fill membership config values first.", Toast.LENGTH_SHORT
                    )
                        .show()
                }
                Unit
            }

            4 -> {
                IntentStarter.start(context, Intent(context, VipActivity::class.java))
                Unit
            }

            5 -> {
                // The feedback page address ends with the app name read from resources.
                val title = context.getString(R.string.settings_row_feedback_title)
                IntentStarter.start(
                    context, com.bumptech.glide.f.e(
                        context,
                        title,
                        "https://h5.vendor.example/feedback?softname=" + context.getString(R.string.app_name)
                    )
                )
                Unit
            }

            6 -> {
                val title = context.getString(R.string.privacy_policy_doc)
                IntentStarter.start(
                    context,
                    com.bumptech.glide.f.e(
                        context,
                        title,
                        "https://h5.vendor.example/wap_pay/privacy/individual/zh/privacy.php?soft_name=指尖自动连点器&packageId=com.solnero.fastClick&platform=android&version=1.0.0"
                    )
                )
                Unit
            }

            else -> {
                // Every id not matched above, including negative numbers and anything above 6,
                // opens the user agreement.
                val title = context.getString(R.string.user_agreement_doc)
                IntentStarter.start(
                    context,
                    com.bumptech.glide.f.e(
                        context,
                        title,
                        "https://h5.vendor.example/wap_pay/privacy/vendor/zh/user-agreement.php?soft_name=指尖自动连点器&packageId=com.solnero.fastClick&platform=android&version=1.0.0"
                    )
                )
                Unit
            }
        }
    }
}

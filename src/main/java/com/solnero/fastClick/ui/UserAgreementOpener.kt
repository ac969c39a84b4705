/*
 * Opens the user agreement and privacy policy documents: each function pairs a localized title
 * from resources with a fixed document address, passes both with the context to f.e, and starts
 * the result through IntentStarter.
 */
package com.solnero.fastClick.ui

import android.content.Context
import com.bumptech.glide.f
import com.solnero.fastClick.R
import app.util.IntentStarter

fun openUserAgreement(context: Context) {
    IntentStarter.start(
        context,
        f.e(
            context,
            context.getString(R.string.user_agreement_doc),
            "https://h5.legal-docs.example/wap_pay/privacy/vendor/zh/user-agreement.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668&packageId=com.solnero.fastClick&platform=android&version=1.0.0"
        )
    )
}

// The caller pops its detail stack itself, as it does after openUserAgreement.
fun openPrivacyPolicy(context: Context) {
    // Same steps as openUserAgreement, differing only in the title resource and the document
    // address.
    IntentStarter.start(
        context,
        f.e(
            context,
            context.getString(R.string.privacy_policy_doc),
            "https://h5.legal-docs.example/wap_pay/privacy/individual/zh/privacy.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668&packageId=com.solnero.fastClick&platform=android&version=1.0.0"
        )
    )
}

/*
 * Resolves a tap offset in annotated agreement text to a legal document page. It starts that page
 * through IntentStarter, using the result of f.e for the context, a localized title and a URL. Id
 * 0 takes the URL from the annotation itself, while any other id checks two fixed tags and uses
 * built-in URLs.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.util.IntentStarter
import com.bumptech.glide.f
import com.solnero.fastClick.R

/**
 * Handles a tap at a character offset of annotated agreement text and opens
 * the matching legal document page.
 */
class LinkClickListener(
    val text: AnnotatedString,
    val context: Context,
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an Int character offset; querying the zero-width range at that
        // offset returns the annotations whose range covers it.
        val offset = p1 as Int
        when (id) {
            0 -> {
                // The annotation item holds the document URL, its tag picks the page title.
                val range = text.getStringAnnotations(offset, offset).firstOrNull()
                    ?.takeUnless { it.item.isBlank() }
                if (range != null) {
                    // Only the two known tags yield a title; any other tag gives an empty title,
                    // so the tap opens nothing, just as with a blank annotation item.
                    val title = when (range.tag) {
                        "USER_AGREEMENT" -> context.getString(R.string.user_agreement_doc)
                        "MEMBERSHIP_AGREEMENT" -> context.getString(R.string.vip_membership_service_agreement_doc)
                        else -> ""
                    }
                    if (!title.isBlank()) {
                        IntentStarter.start(context, f.e(context, title, range.item))
                    }
                }
            }
            else -> {
                // The two tag checks are independent, so an offset covered by both PRIVACY and
                // AGREEMENT starts the privacy page and then the agreement page.
                if (text.getStringAnnotations("PRIVACY", offset, offset).firstOrNull() != null) {
                    val title = context.getString(R.string.privacy_policy_doc)
                    IntentStarter.start(
                        context,
                        f.e(
                            context,
                            title,
                            "https://h5.legal.example/wap_pay/privacy/individual/zh/privacy.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668&packageId=com.example.fastClick&platform=android&version=1.0.0"
                        )
                    )
                }
                if (text.getStringAnnotations("AGREEMENT", offset, offset).firstOrNull() != null) {
                    val title = context.getString(R.string.user_agreement_doc)
                    IntentStarter.start(
                        context,
                        f.e(
                            context,
                            title,
                            "https://h5.legal.example/wap_pay/privacy/vendor/zh/user-agreement.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668&packageId=com.example.fastClick&platform=android&version=1.0.0"
                        )
                    )
                }
            }
        }
        return Unit
    }
}

/*
 * Provides two Compose screens: a black details page with a back-enabled header and a centred
 * in-development message, and a privacy agreement dialog whose body is a prebuilt composable card.
 * The JvmName annotation compiles these top-level functions into a JVM class named
 * ScreenComposables.
 */
@file:JvmName("ScreenComposables")

package com.solnero.fastClick.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R
import com.solnero.fastClick.service.OverlayCardContent

/**
 * The title doubles as a key: the five known keys, such as "settings", are shown through their
 * string resource, while any other value, such as "help", is shown as the raw text.
 */
@Composable
fun BlankDetailsScreen(
    title: String,
    onBack: () -> Unit
) {
    // Sends the system back gesture to onBack, so it acts the same as the header button.
    androidx.activity.compose.BackHandler { onBack() }
    val titleRes = when (title) {
        "privacy_policy" -> R.string.privacy_policy_doc
        "user_agreement" -> R.string.user_agreement_doc
        "about_us" -> R.string.about_us
        "settings" -> R.string.settings
        "feedback" -> R.string.feedback
        else -> null
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack, content = { PreviewComposables.backButtonContent() })
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = if (titleRes != null) stringResource(titleRes) else title,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            
            Divider(color = Color(0xFF1E293B))
            
            // Placeholder Content
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The body fills the space under the divider and centres the developing-feature
                // notice, whatever the title.
                Text(
                    text = stringResource(R.string.developing_feature),
                    color = Color(0xFF94A3B8),
                    fontSize = 14.sp
                )
            }
        }
    }
}

@Composable
fun PrivacyAgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    onNavigateToDetails: (String) -> Unit
) {
    val context = LocalContext.current
    // Remembered so the same value is reused on every recomposition; the dialog calls it on a
    // dismiss request.
    val onDismiss = remember { androidx.room.f(14) }
    // Both dismiss flags are false, so neither the back key nor a tap outside the dialog requests
    // dismissal; the card content is built from the context, onDisagree and onAgree.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { onDismiss() },
        properties = androidx.compose.ui.window.DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        // Dialog content is a prebuilt composable lambda object
        content = rememberComposableLambda(
            1435576943,
            true,
            OverlayCardContent(context, onDisagree, onAgree, 1)
        ) as @Composable () -> Unit
    )
}

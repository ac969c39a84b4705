/*
 * Draws the settings, about-us and feedback pages as full-screen columns over the main scaffold,
 * each reachable through a JVM-static member of one object and a top-level Kotlin forwarder. All
 * three pages share DetailPage for the back row, title and scrolling body, and SettingsCard for
 * their bordered cards. The settings page keeps its dialog flags in remembered state: the
 * clear-cache confirm hands its flags to ContextAction, and the logout confirm raises a blocking
 * dialog that LogoutEffect ends once the membership state changes. The feedback page holds its two
 * fields and a submitting flag that swaps its buttons for a waiting slot.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.currentComposer

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.ComposeContentLambda
import app.ui.actions.ComposeSlotLambda
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipManager
import com.solnero.fastClick.membership.MembershipUiState

/**
 * The detail pages drawn over the main scaffold: settings, about us and feedback, with their rows
 * and dialogs. Java restart lambdas call these as `SettingsScreens.X`; the top-level forms below
 * serve the Kotlin callers.
 */
@Suppress("UNCHECKED_CAST")
object SettingsScreens {

    /**
     * Theme, language, feedback and cache rows, the privacy and agreement rows, and the logout row
     * while signed in. The logout confirm signs out; the page closes once the state shows it.
     */
    @JvmStatic
    @Composable
    fun SettingsScreen(
        onBack: () -> Unit,
        onNavigate: (String) -> Unit,
        membershipState: MembershipUiState,
        onLogout: () -> Unit,
    ) {
        // While the page is composed, the system back gesture calls onBack instead of the default
        // back handling.
        BackHandler(onBack = onBack)
        val context = LocalContext.current
        // Remembered once for the page's life in composition; the same handle is passed to the
        // first card's content.
        val prefs = remember { context.getSharedPreferences("app_settings", Context.MODE_PRIVATE) }
        val scope = rememberCoroutineScope()
        // The text shown until other code writes into this state; CacheSizeLoader and the clear
        // action both receive it.
        val cacheSize = remember { mutableStateOf("0.00 KB") }
        val showClearCacheDialog = remember { mutableStateOf(false) }
        val isClearingCache = remember { mutableStateOf(false) }
        val showLogoutDialog = remember { mutableStateOf(false) }
        // Set together with isLoggingOut on confirm; as a key of the logout effect, flipping it
        // restarts that effect.
        val pendingLogout = remember { mutableStateOf(false) }
        val isLoggingOut = remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once each time the page enters composition and is cancelled if
        // the page leaves it.
        LaunchedEffect(Unit) { CacheSizeLoader(context, cacheSize)() }
        // Restarts whenever either key changes: the confirm flips pendingLogout from false to
        // true, and the later sign-out flips loggedIn, giving LogoutEffect a fresh run each time.
        LaunchedEffect(membershipState.loggedIn, pendingLogout.value) {
            LogoutEffect(membershipState, context, onBack, pendingLogout, isLoggingOut)
        }

        // Cards stack in call order: the general card, the second card, then the logout card only
        // while signed in.
        DetailPage(stringResource(R.string.settings), onBack) {
            // The cast requires ScreenCardContent to implement the composable ColumnScope function
            // type; otherwise it throws ClassCastException when this line runs.
            SettingsCard(ScreenCardContent(context, prefs, cacheSize, showClearCacheDialog) as @Composable ColumnScope.() -> Unit)
            SettingsCard(ComposeContentLambda(context, 2) as @Composable ColumnScope.() -> Unit)
            // Read on every recomposition, so the logout card disappears as soon as the membership
            // state reports signed out.
            if (membershipState.loggedIn) {
                SettingsCard(ComposeSlotLambda(showLogoutDialog, 2) as @Composable ColumnScope.() -> Unit)
            }
        }

        // The confirm action is remembered without keys, so it is built once with the first scope,
        // context and states; these are themselves remembered, so they stay the same objects.
        if (showClearCacheDialog.value) {
            AlertDialog(
                onDismissRequest = { showClearCacheDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = remember { ContextAction(scope, showClearCacheDialog, context, isClearingCache, cacheSize, 1) },
                        content = { (HomeScreenComposables.composeLambdas22 as ComposableLambda).invoke(this, currentComposer, 0) },
                    )
                },
                dismissButton = { DrawSlot(NavBarContent(showClearCacheDialog, 5)) },
                title = HomeScreenComposables.composeLambdaDispatcher4 as @Composable () -> Unit,
                text = HomeScreenComposables.composeLambdaDispatcher5 as @Composable () -> Unit,
                containerColor = ThemeColors.onPrimaryColor,
            )
        }
        // Shown while the cache is being cleared; it cannot be dismissed.
        if (isClearingCache.value) {
            // Nothing in this method sets isClearingCache back to false; the dialog goes away only
            // when the code that received the flag clears it.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = HomeScreenComposables.composeLambdaDispatcher1 as @Composable () -> Unit,
                title = HomeScreenComposables.composeLambdaDispatcher2 as @Composable () -> Unit,
                text = HomeScreenComposables.composeLambdaDispatcher3 as @Composable () -> Unit,
                containerColor = ThemeColors.onPrimaryColor,
            )
        }

        // The confirm's order matters: hide this dialog, show the blocking one, raise
        // pendingLogout to restart the effect, run the caller's onLogout, and only then sign out
        // in MembershipManager.
        if (showLogoutDialog.value) {
            logoutConfirmDialog(
                onDismiss = { showLogoutDialog.value = false },
                onConfirm = {
                    showLogoutDialog.value = false
                    isLoggingOut.value = true
                    pendingLogout.value = true
                    onLogout()
                    MembershipManager.logout()
                },
            )
        }
        // Shown from the confirm until the signed-out state arrives (LogoutEffect clears it).
        if (isLoggingOut.value) {
            // Its removal depends solely on LogoutEffect clearing isLoggingOut after the
            // membership state changes.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = HomeScreenComposables.composeLambdaDispatcher6 as @Composable () -> Unit,
                title = HomeScreenComposables.composeLambdaDispatcher7 as @Composable () -> Unit,
                text = HomeScreenComposables.composeLambdaDispatcher8 as @Composable () -> Unit,
                containerColor = ThemeColors.onPrimaryColor,
            )
        }
    }

    /**
     * Adapter for Java callers whose lambdas return a value: each is wrapped in a Unit-returning
     * lambda, and the result is discarded.
     */
    @JvmStatic
    @Composable
    fun settingsScreen(
        onBack: () -> Any?,
        onNavigate: (String) -> Any?,
        membershipState: MembershipUiState,
        onLogout: () -> Any?,
    ) = SettingsScreen({ onBack() }, { onNavigate(it) }, membershipState, { onLogout() })

    /** The app logo card and the three feature rows. */
    @JvmStatic
    @Composable
    fun AboutUsScreen(onBack: () -> Any?) {
        // onBack returns Any?, so it is wrapped to fit BackHandler's Unit callback.
        BackHandler { onBack() }
        DetailPage(stringResource(R.string.about_us), { onBack() }) {
            // Both cards draw shared slot instances with the current composer and 0 as the changed
            // flags.
            SettingsCard({ (HomeScreenComposables.composeLambdas24 as ComposableLambda).invoke(this, currentComposer, 0) })
            SettingsCard({ (HomeScreenComposables.composeLambdas29 as ComposableLambda).invoke(this, currentComposer, 0) })
        }
    }

    /**
     * Feedback text and contact fields. Submitting an empty text is refused with a toast; a filled
     * one is confirmed after a short wait, the fields are cleared and the page closes.
     */
    @JvmStatic
    @Composable
    fun FeedbackScreen(onBack: () -> Any?) {
        BackHandler { onBack() }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The fields start empty and live only while the page is composed, so leaving the page
        // discards the typed text.
        val feedbackContent = remember { mutableStateOf("") }
        val contactInfo = remember { mutableStateOf("") }
        // While true, the cancel and submit buttons are not composed at all, so a second submit
        // cannot be tapped.
        val isSubmitting = remember { mutableStateOf(false) }
        DetailPage(stringResource(R.string.feedback), { onBack() }) {
            SettingsCard({ (HomeScreenComposables.composeLambdas25 as ComposableLambda).invoke(this, currentComposer, 0) })
            // minLines = 5 keeps the feedback box at least five lines tall even when empty.
            OutlinedTextField(
                value = feedbackContent.value,
                onValueChange = { feedbackContent.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                label = { Text(stringResource(R.string.feedback_input_label)) },
                placeholder = HomeScreenComposables.composeLambdaDispatcher9 as @Composable () -> Unit,
                minLines = 5,
            )
            OutlinedTextField(
                value = contactInfo.value,
                onValueChange = { contactInfo.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                label = { Text(stringResource(R.string.feedback_contact_label)) },
                placeholder = HomeScreenComposables.composeLambdaDispatcher10 as @Composable () -> Unit,
                singleLine = true,
            )
            // Replaces the whole button row with a waiting slot for as long as isSubmitting is
            // true.
            if (isSubmitting.value) {
                (HomeScreenComposables.composeLambdas28 as ComposableLambda).invoke(this, currentComposer, 0)
            } else {
                // The two buttons each take weight 1f, so they split the row equally after the
                // 12dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cancel calls onBack directly and does not clear the fields.
                    OutlinedButton(
                        onClick = { onBack() },
                        modifier = Modifier.weight(1f),
                        content = { (HomeScreenComposables.composeLambdas26 as ComposableLambda).invoke(this, currentComposer, 0) },
                    )
                    // Remembered without keys, so the submit action keeps the onBack captured in
                    // the first composition even if the caller later passes a different lambda;
                    // the outer wrapper is rebuilt on each recomposition but calls the same
                    // action.
                    Button(
                        onClick = remember {
                            // Wraps onBack as an object of type () -> Any? so it can be passed
                            // where that function type is expected.
                            val close = object : () -> Any? { override fun invoke(): Any? = onBack() }
                            // The scope comes from rememberCoroutineScope, so anything the action
                            // launches in it is cancelled when this page leaves composition.
                            AutoClickToggleAction(close, context, feedbackContent, isSubmitting, contactInfo, scope)
                        }.let { action -> { action.invoke() } },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.outlineColor),
                        content = { (HomeScreenComposables.composeLambdas27 as ComposableLambda).invoke(this, currentComposer, 0) },
                    )
                }
            }
        }
    }

    /** A label and its value on one line (the privacy preference summary). */
    @JvmStatic
    @Composable
    fun privacyInfoStatRow(label: String, value: String) {
        // SpaceBetween puts the label at the left edge and the value at the right edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = ThemeColors.errorColor, fontSize = 12.sp)
            Text(value, color = ThemeColors.onSurfaceColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** The logout confirmation: cancel dismisses, the gradient button confirms. */
    @JvmStatic
    @Composable
    fun logoutConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // The dialog's own dismiss (back or an outside tap) calls onDismiss, the same callback as
        // the cancel button.
        androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
            // The card is built and then invoked in place; the last two colour arguments are the
            // gradient's two ends, and the confirm and dismiss callbacks are passed in that order.
            LogoutConfirmCard(ThemeColors.onPrimaryColor, onConfirm, onDismiss, Color(0xFFEF4444), Color(0xFFF97316))()
        }
    }

    @JvmStatic
    @Composable
    fun aboutUsFeatureRow(icon: ImageVector, title: String, subtitle: String) {
        // Fills the width so the text column's weight can take whatever the icon tile leaves.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // A 40dp tile centring a 20dp icon leaves a 10dp margin on each side: (40 − 20) / 2 =
            // 10.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(ThemeColors.tertiaryColor.copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The title doubles as the icon's content description.
                Icon(icon, contentDescription = title, modifier = Modifier.size(20.dp), tint = ThemeColors.outlineColor)
            }
            // weight(1f) gives the text column all the width left after the 40dp tile and the 14dp
            // gap.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = ThemeColors.onSurfaceColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(2.dp))
                Text(subtitle, color = ThemeColors.errorColor, fontSize = 12.sp, lineHeight = 16.sp)
            }
        }
    }

    /** The restart form, called with the flags and composer first. */
    @JvmStatic
    fun aboutUsFeatureRow(changed: Int, composer: Composer, icon: ImageVector, title: String, subtitle: String) =
        replay(composer, changed) { aboutUsFeatureRow(icon, title, subtitle) }

    /** A page with a back button and title over a scrolling column. */
    @Composable
    private fun DetailPage(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        // The opaque secondaryColor background over the full size hides the scaffold drawn beneath
        // the page.
        Box(modifier = Modifier.fillMaxSize().background(ThemeColors.secondaryColor)) {
            // The header row sits inside the scrolling column, so it scrolls away with the
            // content; the scroll position is remembered per page.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // statusBarsPadding keeps the back button and title below the status bar before
                // the 8dp padding is added.
                Row(
                    modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back arrow calls the same onBack as the system back handler, so both
                    // exits behave alike.
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back),
                            tint = ThemeColors.onSurfaceColor,
                        )
                    }
                    Text(title, color = ThemeColors.onSurfaceColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                // Callers' content runs in this ColumnScope, so their cards and fields stack under
                // the title in call order.
                content()
                // Leaves 24dp below the last item so it never sits flush against the bottom edge
                // when scrolled to the end.
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    /**
     * The padding sits in the modifier outside the card's shape, so it acts as a margin: two
     * adjacent cards are 8 + 8 = 16dp apart.
     */
    @Composable
    private fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
        // The caller's content is passed straight to Card as its ColumnScope body.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor),
            border = BorderStroke(1.dp, ThemeColors.tertiaryColor),
            content = content,
        )
    }
}

/**
 * Top-level forwarder for Kotlin callers, taking the same Unit-returning callbacks as the object
 * member.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    membershipState: MembershipUiState,
    onLogout: () -> Unit,
) = SettingsScreens.SettingsScreen(onBack, onNavigate, membershipState, onLogout)

/**
 * A () -> Unit can be passed where () -> Any? is expected, because function return types are
 * covariant.
 */
@Composable
fun AboutUsScreen(onBack: () -> Unit) = SettingsScreens.AboutUsScreen(onBack)

@Composable
fun FeedbackScreen(onBack: () -> Unit) = SettingsScreens.FeedbackScreen(onBack)

/** The placeholder page for any other route. */
@Composable
fun DetailScreen(route: String, onBack: () -> Unit) = BlankDetailsScreen(route, onBack)

/**
 * Forwards to the composable overload, not to the restart form that takes the composer first.
 */
@Composable
fun aboutUsFeatureRow(icon: ImageVector, title: String, subtitle: String) =
    SettingsScreens.aboutUsFeatureRow(icon, title, subtitle)

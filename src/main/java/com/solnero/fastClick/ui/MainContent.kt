/*
 * Builds the app's top-level screen: a tabbed scaffold with a bottom bar, an optional privacy
 * agreement dialog, and detail pages drawn over both. The view model comes from a factory built
 * from the application and the loaded config holder. Membership and trial status flows are
 * collected as state, and each trial status change is passed to handleTrialStatus. Pages open when
 * the tab content, settings or the dialog pushes a route string onto navBackStack, and close when
 * it is popped. Only the top entry is rendered.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solnero.fastClick.data.AllConfigsHolder
import com.solnero.fastClick.membership.MembershipManager
import com.solnero.fastClick.service.AutoClickController
import app.ui.theme.MyApplicationTheme

@Composable
fun MainContent(
    activity: MainActivity,
    actionState: Lazy<AllConfigsHolder>,
) {
    MyApplicationTheme(false) {
        val context = LocalContext.current
        val application = activity.application
        // Reading the Lazy here initialises the config holder on first use if it has not been
        // loaded yet.
        val allConfigsHolder = actionState.value

        val factory = AutoClickViewModelFactory(application, allConfigsHolder)
        // viewModel() keeps returning the stored instance for this owner across recompositions, so
        // the factory only takes effect when the instance is first created.
        val viewModel: AutoClickViewModel = viewModel(factory = factory)

        val membershipState = MembershipManager.uiStateFlow.collectAsState()
        val trialStatus = AutoClickController.trialStatusState.collectAsState()

        val prefs = remember { context.getSharedPreferences("app_settings", Context.MODE_PRIVATE) }

        val hasAgreedState = remember { mutableStateOf(prefs.getBoolean("has_agreed_privacy", false)) }

        // The dialog starts visible only when the stored flag says the user has not agreed yet.
        val showAgreementDialog = remember { mutableStateOf(!hasAgreedState.value) }

        // Stack of detail pages opened on top of the main scaffold; the last entry is shown.
        val navBackStack = remember { mutableStateListOf<String>() }
        val currentDetail = navBackStack.lastOrNull()

        fun closeDetail() {
            navBackStack.removeLastOrNull()
        }

        val selectedTab = remember { mutableStateOf(MainTab.Home) }

        // The effect is keyed on the status value, so it restarts and calls handleTrialStatus
        // again each time the status changes.
        LaunchedEffect(trialStatus.value) {
            handleTrialStatus(context, trialStatus.value)
        }

        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize()) {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    bottomBar = { MainBottomBar(selectedTab) },
                ) { innerPadding ->
                    MainTabContent(viewModel, context, selectedTab, navBackStack, membershipState, innerPadding)
                }
            }

            // The dialog hides while any detail page is open, so a page pushed from it shows alone
            // and the dialog returns once that page is popped.
            if (showAgreementDialog.value && !hasAgreedState.value && navBackStack.isEmpty()) {
                PrivacyAgreementDialog(
                    {
                        // Agreement is stored in preferences before the in-memory flags change, so
                        // the dialog stays dismissed on later launches. Declining finishes the
                        // activity.
                        prefs.edit().putBoolean("has_agreed_privacy", true).apply()
                        hasAgreedState.value = true
                        showAgreementDialog.value = false
                        activity.onPrivacyAgreed()
                    },
                    { activity.finish() },
                    { route -> navBackStack.add(route) },
                )
            }

            if (currentDetail != null) {
                // Any route not listed falls through to DetailScreen, which receives the route
                // string.
                when (currentDetail) {
                    "user_agreement" -> {
                        // These two routes show an empty full-size box while the effect opens the
                        // document and then pops the route, which reveals the page underneath.
                        LaunchedEffect(currentDetail) {
                            openUserAgreement(context)
                            closeDetail()
                        }
                        Box(Modifier.fillMaxSize())
                    }

                    "feedback" -> FeedbackScreen { closeDetail() }

                    "privacy_policy" -> {
                        LaunchedEffect(currentDetail) {
                            openPrivacyPolicy(context)
                            closeDetail()
                        }
                        Box(Modifier.fillMaxSize())
                    }

                    "settings" -> SettingsScreen(
                        { closeDetail() },
                        { route -> navBackStack.add(route) },
                        membershipState.value,
                        {},
                    )

                    "about_us" -> AboutUsScreen { closeDetail() }

                    else -> DetailScreen(currentDetail) { closeDetail() }
                }
            }
        }
    }
}

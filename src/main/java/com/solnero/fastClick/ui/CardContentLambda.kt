/*
 * Composes one of four Compose bodies from a single function object: action-type menu items, a
 * running-status row, a privacy consent card or a membership card. The constructor stores three
 * untyped values and a branch number. invoke receives a ColumnScope, a Composer and changed flags,
 * casts the stored values to the types that branch needs, and hands a composable lambda to
 * compose(). compose() runs that lambda directly with the caller's composer. Callers must store
 * the values in the order each branch casts them, or the casts throw ClassCastException.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.ComposeContentLambda
import app.ui.actions.LinkClickListener
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.membership.MembershipUiState
import app.ui.theme.ThemeColors
import java.util.Locale

/**
 * Card and menu content shared by several screens; [branch] selects which content is composed.
 */
class CardContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit in every branch. The three parameters are the column scope, the composer and
     * the changed flags, always in that order. Any other argument type makes the first three casts
     * throw before anything is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        // The changed flags are passed on unchanged to compose().
        val intValue = p3 as Int
        // Only 0, 1 and 2 are matched explicitly. Any other value, negative numbers included,
        // falls through to the membership card.
        when (branch) {
            0 -> {
                val iterable = first as List<*>
                val state = second as MutableState<Boolean>
                // The callback takes six arguments, but ActionTypeMenuItems fills only the second
                // one, with the item's key. The other five are always null.
                val onSelect = third as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                compose(scope, composer, intValue) { ActionTypeMenuItems(iterable, state, onSelect) }
                return Unit
            }

            1 -> {
                // formatConfig turns a non-null AutoClickConfig into its summary text. Its result
                // is cast to String?, so returning null is allowed.
                val formatConfig = first as (Any?) -> Any?
                val configState = second as State<*>
                // The count state is read during composition in RunningStatusRow, so it must hold
                // a Number.
                val countState = third as State<*>
                compose(scope, composer, intValue) { RunningStatusRow(formatConfig, configState, countState) }
                return Unit
            }

            2 -> {
                // The context reaches LinkClickListener, which is remembered per annotated text
                // and context.
                val context = first as Context
                val onDecline = second as () -> Unit
                val onAccept = third as () -> Unit
                compose(scope, composer, intValue) { ConsentCard(context, onDecline, onAccept) }
                return Unit
            }

            else -> {
                // MembershipCardContent reads the display name, VIP flag, login flag and account
                // hint from this state.
                val membership = first as MembershipUiState
                val onAccountClick = second as () -> Unit
                val onLoginClick = third as () -> Unit
                compose(scope, composer, intValue) { MembershipCardContent(membership, onAccountClick, onLoginClick) }
                return Unit
            }
        }
    }
}

/**
 * Runs [content] as a composable body in [scope] with the given composer and changed flags. Passed
 * from plain code, the lambda arrives as a ComposableLambda (a cast to a three-argument function
 * type would fail: Kotlin checks the arity of its first FunctionN interface, which is two).
 */
private fun compose(scope: ColumnScope, composer: Composer, changed: Int, content: @Composable ColumnScope.() -> Unit) {
    (content as ComposableLambda).invoke(scope, composer, changed)
}

/** Action-type menu items: a tap closes the menu, then hands the item's key to onSelect. */
@Composable
private fun ActionTypeMenuItems(
    iterable: List<*>,
    state: MutableState<Boolean>,
    onSelect: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
) {
    // Every entry must be a Pair of two Strings, or the casts throw. An empty list
    // composes no items. The first component feeds the click callback, while the second is the
    // item's text.
    for (entry in iterable) {
        // This bare cast throws if an entry is not a Pair. After it succeeds, entry is smart-cast,
        // so component1 and component2 can be called on it.
        entry as Pair<*, *>
        val key = entry.component1() as String
        val label = entry.component2() as String
        // One menu item is composed per entry, in list order. Duplicate keys give duplicate items.
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                state.value = false
                onSelect(null, key, null, null, null, null)
            },
        )
    }
}

/** Running-status row: status dot, running text and config summary, then the trigger count. */
@Composable
private fun RunningStatusRow(formatConfig: (Any?) -> Any?, configState: State<*>, countState: State<*>) {
    // SpaceBetween pins the dot-and-text group to the start and the count column to the end,
    // whatever the width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 12dp square clipped to a circle gives the running indicator dot.
            Box(
                Modifier.size(12.dp).clip(CircleShape).background(ThemeColors.primaryColor),
            )
            Spacer(Modifier.width(10.dp))
            Column {
                Text(
                    stringResource(R.string.home_running_now),
                    color = ThemeColors.onSurfaceColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A null value skips formatConfig entirely. A non-null value that is not an
                // AutoClickConfig throws here.
                val value = configState.value as AutoClickConfig?
                val summary = if (value != null) {
                    formatConfig(value) as String?
                } else {
                    null
                }
                // The fallback string is used both when no config is present and when formatConfig
                // returns null.
                Text(
                    summary ?: stringResource(R.string.home_running_in_progress),
                    color = ThemeColors.errorColor,
                    fontSize = 12.sp,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            // Reading countState.value during composition makes this body recompose when the
            // count changes. The value is taken as any Number and truncated by toInt, so 7
            // formats as 7 and 2.9 as 2. A non-numeric value throws.
            Text(
                stringResource(R.string.home_running_count, (countState.value as Number).toInt()),
                color = ThemeColors.primaryColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
            )
            // This label sits below the count because the enclosing Column stacks them,
            // right-aligned.
            Text(
                stringResource(R.string.home_accumulated_trigger),
                color = ThemeColors.errorColor,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * This builds the privacy consent card. It shows a glowing lock badge and a title, then
 * consent text with two tappable document links, then the decline and accept buttons side by
 * side.
 */
@Composable
private fun ConsentCard(context: Context, onDecline: () -> Unit, onAccept: () -> Unit) {
    // One accent colour feeds the badge gradient, the lock tint, the link style and the accept
    // button, so changing it here restyles all four.
    val accent = Color(0xFF00A2FF)
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The corner radius of 32dp is half of the 64dp size, so the rounded rectangle draws as a
        // circle. The radial gradient fades from the accent at 25% alpha in the centre to
        // transparent at the edge.
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(
                    Brush.radialGradient(listOf(accent.copy(alpha = 0.25f), Color.Transparent)),
                    RoundedCornerShape(32.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Default.Lock,
                contentDescription = stringResource(R.string.privacy_security_tip),
                modifier = Modifier.size(34.dp),
                tint = accent,
            )
        }
        Text(
            stringResource(R.string.privacy_title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The five strings are joined in order: consent start, policy link, "and" text, agreement
        // link, consent end. Only the two document names carry a tag and the link style.
        val consentStart = stringResource(R.string.privacy_consent_start)
        val privacyPolicyDoc = stringResource(R.string.privacy_policy_doc)
        val privacyAnd = stringResource(R.string.privacy_and)
        val userAgreementDoc = stringResource(R.string.user_agreement_doc)
        val consentEnd = stringResource(R.string.privacy_consent_end)
        val linkStyle = SpanStyle(
            color = accent,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        )
        // Pushes must be popped in reverse order. The annotation is pushed before the style, so
        // the style is popped first, by index, and the plain pop() then closes the annotation.
        val builder = AnnotatedString.Builder()
        builder.append(consentStart)
        // The tag PRIVACY with value privacy covers exactly the policy-name characters, so a tap
        // on that range can be matched by tag.
        builder.pushStringAnnotation("PRIVACY", "privacy")
        // pushStyle returns the index of this style on the builder's stack. pop(index) closes
        // everything down to that index.
        val pushStyleIndex = builder.pushStyle(linkStyle)
        // The finally block closes the style span even if append throws, so the stack stays
        // balanced.
        try {
            builder.append(privacyPolicyDoc)
        } finally {
            builder.pop(pushStyleIndex)
        }
        // This closes the PRIVACY annotation so that the "and" text after it is not part of the
        // link.
        builder.pop()
        builder.append(privacyAnd)
        // The second link uses the same pattern, with the tag AGREEMENT and the value agreement.
        builder.pushStringAnnotation("AGREEMENT", "agreement")
        val agreementPushStyle = builder.pushStyle(linkStyle)
        try {
            builder.append(userAgreementDoc)
        } finally {
            builder.pop(agreementPushStyle)
        }
        builder.pop()
        builder.append(consentEnd)
        // A new AnnotatedString is built on every composition. AnnotatedString compares by
        // content, so an equal result still matches the remember key below.
        val annotatedString = builder.toAnnotatedString()
        // The tap listener is rebuilt only when the text or the context changes.
        val onLinkClick = remember(annotatedString, context) { LinkClickListener(annotatedString, context, 1) }
        // ClickableText reports the character offset that was tapped, and that offset is passed to
        // the remembered listener.
        ClickableText(
            text = annotatedString,
            style = LocalTextStyle.current.copy(color = Color(0xFFCBD5E1), fontSize = 13.sp, lineHeight = 20.sp),
            onClick = { onLinkClick(it) },
        )
        // spacedBy(16.dp) also applies around this spacer, so the text and the divider end up 16 +
        // 4 + 16 = 36dp apart.
        Spacer(Modifier.height(4.dp))
        Divider(thickness = 0.5.dp, color = Color(0xFF334155))
        // Both buttons take weight 1f, so they split the width left after the 12dp gap equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Decline is the outlined, muted button. It only calls onDecline and changes no state
            // here.
            OutlinedButton(
                onClick = onDecline,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF94A3B8)),
                border = BorderStroke(1.dp, Color(0xFF475569)),
            ) {
                Text(
                    stringResource(R.string.btn_disagree),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // RoundedCornerShape(50) means 50 percent corners, which gives the accept button fully
            // rounded ends.
            Button(
                onClick = onAccept,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = accent),
            ) {
                Text(
                    stringResource(R.string.btn_agree_continue),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Builds the account card. The header holds an avatar, a name and a status chip. Below it, guests
 * get a benefits list and logged-in users get a 2x2 stats grid. A full-width button sits at the
 * bottom. Guests are routed to onLoginClick from the avatar, the name and the button. Logged-in
 * users reach onAccountClick only through the button.
 */
@Composable
private fun MembershipCardContent(membership: MembershipUiState, onAccountClick: () -> Unit, onLoginClick: () -> Unit) {
    // This is a var because guests have it replaced with the localised guest label further down,
    // before it is shown.
    var displayName = membership.displayName
    val vip = membership.isVip
    val isLoggedIn = membership.loggedIn
    // The same gold is used for the avatar star, the check circle, the VIP chip border, the
    // privilege stat tint and the device stat tint.
    val gold = Color(0xFFFFB020)
    // The card has 20dp padding all round. gap (16) is reused as the column gap, the
    // VIP star size and the check-circle size, so changing it changes all three.
    val gap = 16f
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(gap.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is 54dp and clipped to a circle. It is tappable only for guests, and
                // the click area is clipped to the circle too.
                Box(
                    modifier = Modifier
                        .size(54.dp)
                        .clip(CircleShape)
                        .then(if (!isLoggedIn) Modifier.clickable(onClick = onLoginClick) else Modifier),
                    contentAlignment = Alignment.Center,
                ) {
                    // The fill is transparent for guests so the default head image shows unmixed.
                    // Logged-in users get one of two fills, depending on VIP status.
                    val fill = if (!isLoggedIn) {
                        Color.Transparent
                    } else if (vip) {
                        Color(0xFFFFF7ED)
                    } else {
                        Color(0xFF1E293B)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize().background(fill),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (isLoggedIn) {
                            // Locale.ROOT keeps the capital initial independent of the device
                            // language. For example, a lowercase i never becomes a dotted capital
                            // under a Turkish locale.
                            // First letter of the trimmed name, "U" when the name is blank
                            val initial = displayName.trim().firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "U"
                            Text(
                                initial,
                                color = if (vip) Color(0xFFC2410C) else Color(0xFF38BDF8),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Black,
                            )
                        } else {
                            // ContentScale.Crop fills the whole 54dp circle with the image,
                            // trimming whatever overflows.
                            Image(
                                painterResource(R.mipmap.default_head),
                                contentDescription = "Guest",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                    // VIP star badge on the avatar
                    if (isLoggedIn && vip) {
                        // TopEnd places the star in the top-right corner of the avatar box, drawn
                        // after the inner box so it sits on top.
                        Icon(
                            Icons.Default.Star,
                            contentDescription = "VIP Active",
                            modifier = Modifier.size(gap.dp).align(Alignment.TopEnd),
                            tint = gold,
                        )
                    }
                }
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Guests see the localised guest label in place of displayName.
                        if (!isLoggedIn) {
                            displayName = stringResource(R.string.mine_guest_account)
                        }
                        Text(
                            displayName,
                            modifier = if (!isLoggedIn) Modifier.clickable(onClick = onLoginClick) else Modifier,
                            color = ThemeColors.onSurfaceColor,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The check circle and the 6dp spacer before it appear only for logged-in
                        // VIP users, so other users get no trailing gap.
                        if (isLoggedIn && vip) {
                            Spacer(Modifier.width(6.dp))
                            Icon(
                                Icons.Default.CheckCircle,
                                contentDescription = "Verified VIP",
                                modifier = Modifier.size(gap.dp),
                                tint = gold,
                            )
                        }
                    }
                    // The account hint, with its 2dp spacer, is shown only to logged-in users.
                    if (isLoggedIn) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            membership.accountHint,
                            color = ThemeColors.errorColor,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            // The privilege chip appears only after login. A 999dp corner is far larger than the
            // chip's height, so its ends are fully round.
            if (isLoggedIn) {
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = if (vip) Color(0xFFFEF3C7) else Color(0xFFDBEAFE),
                    border = BorderStroke(1.dp, if (vip) gold else Color.Transparent),
                ) {
                    // Both the label and its colour switch on vip. The same two string resources
                    // are reused by the privilege stat card below.
                    Text(
                        stringResource(if (vip) R.string.mine_stat_privilege_vip else R.string.mine_stat_privilege_free),
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        color = if (vip) Color(0xFFC2410C) else Color(0xFF007BE4),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // The half-alpha outline colour is computed once and shared by both dividers, so the top
        // and bottom lines match.
        val dividerColor = ThemeColors.outlineColor.copy(alpha = 0.5f)
        Divider(thickness = 1.dp, color = dividerColor)
        // Guests see the benefits header and three benefit rows. Logged-in users see the dashboard
        // header and four stat cards.
        if (!isLoggedIn) {
            Column(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    stringResource(R.string.mine_club_benefits_header),
                    color = ThemeColors.onSurfaceColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each benefit row receives its title, then its icon, then its description.
                    BenefitRow(
                        stringResource(R.string.mine_benefit_tap_title),
                        Icons.Default.Star,
                        stringResource(R.string.mine_benefit_tap_desc),
                    )
                    BenefitRow(
                        stringResource(R.string.mine_benefit_sync_title),
                        Icons.Default.Refresh,
                        stringResource(R.string.mine_benefit_sync_desc),
                    )
                    BenefitRow(
                        stringResource(R.string.mine_benefit_backup_title),
                        Icons.Default.Favorite,
                        stringResource(R.string.mine_benefit_backup_desc),
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    stringResource(R.string.mine_logged_dashboard_header),
                    color = ThemeColors.onSurfaceColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Two rows of two cards, each card with weight 1f, form an even 2x2 grid separated
                // by 10dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The privilege card is the only stat whose value and tint depend on vip. The
                    // other three cards show fixed texts and colours.
                    AccountStatCard(
                        stringResource(R.string.mine_stat_privilege),
                        stringResource(if (vip) R.string.mine_stat_privilege_vip else R.string.mine_stat_privilege_free),
                        Icons.Default.Star,
                        if (vip) gold else Color(0xFF38BDF8),
                        Modifier.weight(1f),
                    )
                    AccountStatCard(
                        stringResource(R.string.mine_stat_sync),
                        stringResource(R.string.mine_stat_sync_active),
                        Icons.Default.Refresh,
                        Color(0xFF10B981),
                        Modifier.weight(1f),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    AccountStatCard(
                        stringResource(R.string.mine_stat_security),
                        stringResource(R.string.mine_stat_security_level),
                        Icons.Default.Lock,
                        Color(0xFF10B981),
                        Modifier.weight(1f),
                    )
                    AccountStatCard(
                        stringResource(R.string.mine_stat_device),
                        stringResource(R.string.mine_stat_device_done),
                        Icons.Default.CheckCircle,
                        gold,
                        Modifier.weight(1f),
                    )
                }
            }
        }
        Divider(thickness = 1.dp, color = dividerColor)
        // Guests are sent to login. Logged-in users, VIP or not, go to the account action.
        val onClick = if (!isLoggedIn) onLoginClick else onAccountClick
        // The VIP case is checked first and requires a login. A guest therefore always gets the
        // third colour, whatever vip says.
        val buttonColor = if (isLoggedIn && vip) {
            Color(0xFFD97706)
        } else if (isLoggedIn) {
            Color(0xFF007BE4)
        } else {
            Color(0xFF22C55E)
        }
        // The button's label comes from ComposeContentLambda, built with the membership state and
        // selector 1 and cast to a RowScope composable.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            content = ComposeContentLambda(membership, 1) as @Composable RowScope.() -> Unit,
        )
    }
}

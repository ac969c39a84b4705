/*
 * Builds the Compose profile screen: a full-screen themed box holding a lazy list filled by
 * mineScreenItems, with a membership purchase dialog layered on top while a remembered flag is
 * true. The dialog flag and the chosen payment method live in MineScreen, so the dialog's confirm
 * button and its body share them, and they survive recompositions. Smaller composables draw the
 * settings rows, plan cards, benefit rows and stat cards. Two file helpers add up the app's cache
 * size and format it, and delete a file tree. The lowercase wrappers take callbacks that return
 * Any? and forward them as Unit callbacks to the main composables.
 */
package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.membership.MembershipPlanBase
import app.ui.theme.ThemeColors
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.membership.MembershipUiState
import java.io.File
import java.util.Locale

/**
 * The root of the profile screen; the list items get the login and navigation callbacks, and the
 * dialog body gets the purchase callback and the selected payment method.
 */
@Composable
fun MineScreen(
    viewModel: AutoClickViewModel,
    onActivateConfig: () -> Unit,
    onNavigateToDetails: (String) -> Unit,
    membershipState: MembershipUiState,
    onLoginClick: () -> Unit,
    onBuyPlan: (MembershipPlanBase, PayWay) -> Unit
){
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The MutableState itself goes to TopBarLambda, not its value, so the confirm button can write
    // false to it and close the dialog.
    val showMembershipDialog = remember { mutableStateOf(false) }
    // Starts at PayWay.ZFB, and because it is remembered here rather than inside the dialog, a
    // method picked earlier is still selected when the dialog is shown again while MineScreen
    // stays composed.
    val selectedPayWay = remember {  mutableStateOf(PayWay.ZFB) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.secondaryColor()),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 40 dp bottom padding sits inside the scroll area, so the last item can scroll clear
        // of the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 40.dp),
        ) {
            mineScreenItems(membershipState, onLoginClick, context, onNavigateToDetails)
        }

        // The AlertDialog enters the composition only while the flag is true; a back press or an
        // outside tap calls onDismissRequest, which writes false and removes it.
        if (showMembershipDialog.value) {

            AlertDialog(
                onDismissRequest = { showMembershipDialog.value=false },
                confirmButton = {
                TopBarLambda(showMembershipDialog)
                },
                title = { Text(ButtonStrings.membershipTitle) },
                text = {
                    membershipAndSceneContent(membershipState, context, selectedPayWay, onBuyPlan)
                },
                containerColor = ThemeColors.onPrimaryColor(),
                shape = RoundedCornerShape(16.dp),
            )
        }
    }
}

/**
 * The card's border is amber when membershipState.isVip is true and the tertiary theme color
 * otherwise, so members and guests look different before any text is read.
 */
@Composable
fun MembershipCard(
    membershipState: MembershipUiState,
    onVipEntryClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.onPrimaryColor(),
        ),
        border = androidx.compose.foundation.BorderStroke(
            width = 1.dp,
            color = if (membershipState.isVip) Color(0xFFFFB020) else ThemeColors.tertiaryColor(),
        ),
    ) {
        // Avatar, name and VIP badge, then benefits (guest) or stats; its button logs in or opens the VIP page.
        (CardContentLambda(membershipState, onVipEntryClick, onLoginClick, 3) as @Composable ColumnScope.() -> Unit)(this)
    }
}

/**
 * The padding comes after clickable in the modifier chain, so the whole padded row, not just its
 * contents, responds to taps.
 */
@Composable
fun SettingsRow(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    value: String? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1f gives the icon and text group all the width the trailing value and arrow leave
        // over, so a long title shrinks this side instead of pushing the arrow off the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(ThemeColors.tertiaryColor().copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = title, modifier = Modifier.size(20.dp), tint = ThemeColors.surfaceColor())
            }
            Column(verticalArrangement = Arrangement.Center) {
                Text(title, color = ThemeColors.onSurfaceColor(), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // With a null subtitle, neither the spacer nor the second line is composed, so the
                // title centers on its own next to the icon.
                subtitle?.let {
                    Spacer(Modifier.height(2.dp))
                    Text(it, color = ThemeColors.errorColor(), fontSize = 11.sp, lineHeight = 14.sp)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only a non-null value puts text before the arrow; an empty string still composes an
            // empty Text.
            if (value != null) {
                Text(value, color = ThemeColors.outlineColor(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Icon(
                Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.errorColor().copy(alpha = 0.7f),
            )
        }
    }
}

/**
 * The enabled flag picks the border color here and also goes on to MembershipPlanCardContent along
 * with the click handler.
 */
@Composable
fun MembershipPlanCard(
    plan: MembershipPlanBase,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(14.dp),
        color = ThemeColors.onPrimaryColor(),
        border = androidx.compose.foundation.BorderStroke(
            1.dp,
            if (enabled) ThemeColors.surfaceColor() else ThemeColors.tertiaryColor(),
        ),
    ) {
        MembershipPlanCardContent(
            plan = plan,
            onClick = onClick,
            enabled = enabled,
        )
    }
}

@Composable
internal fun BenefitRow(text: String, icon: ImageVector, subtitle: String) {
    // Modifier order matters here: background and border come before padding, so they cover the
    // full row and the 14 by 12 dp padding falls inside the rounded outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.onPrimaryColor(), RoundedCornerShape(12.dp))
            .border(
                BorderStroke(1.dp, ThemeColors.tertiaryColor()),
                RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(ThemeColors.tertiaryColor().copy(alpha = 0.3f), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.surfaceColor())
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text, color = ThemeColors.onSurfaceColor(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            Text(subtitle, color = ThemeColors.errorColor(), fontSize = 11.sp, lineHeight = 14.sp)
        }
    }
}

/**
 * 辅助函数：计算获取指定路径下所有文件的总大小（单位：字节）
 */
private fun getFolderSize(dir: File): Long {
    // Sums regular file lengths and recurses into subdirectories; directory entries add nothing
    // themselves.
    var size: Long = 0
    // listFiles returns null when dir is not a directory or cannot be read, so such a path adds 0
    // rather than failing.
    dir.listFiles()?.let { files ->
        for (file in files) {
            size += if (file.isDirectory) {
                getFolderSize(file)
            } else {
                file.length()
            }
        }
    }
    return size
}

/**
 * 辅助函数：递归删除指定路径的文件及文件夹
 */
internal fun deleteRecursive(file: File): Boolean {
    // A directory is only deleted after its children, because File.delete fails on a non-empty
    // directory.
    if (file.isDirectory) {
        file.list()?.forEach {
            // Stops at the first child that fails and returns false, leaving that child, its later
            // siblings and the parent on disk.
            if (!deleteRecursive(File(file, it))) return false
        }
    }
    // Returns false when the file is already gone or cannot be removed.
    return file.delete()
}

/**
 * 辅助函数：动态获取该 APP 识别到的总缓存大小
 */
fun getCacheSizeText(context: Context): String {
    // Adds the internal cache and, when present, the external cache; an exception partway keeps
    // whatever was summed before it.
    var totalSize: Long = 0
    try {
        context.cacheDir?.let { totalSize += getFolderSize(it) }
        context.externalCacheDir?.let { totalSize += getFolderSize(it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // A zero total gives the fixed text "0.00 KB". Otherwise 500 bytes gives 0.488 KB, shown as
    // "0.49 KB", and 1,572,864 bytes gives 1536 KB, which reaches 1024 and becomes "1.50 MB". The
    // default locale can make the decimal separator a comma.
    return if (totalSize <= 0) {
        "0.00 KB"
    } else {
        val kb = totalSize.toDouble() / 1024
        if (kb < 1024) {
            "%.2f KB".format(Locale.getDefault(), kb)
        } else {
            val mb = kb / 1024
            "%.2f MB".format(Locale.getDefault(), mb)
        }
    }
}

/**
 * The caller's modifier goes on the outer Surface, so size and weight set by the parent apply to
 * the bordered card.
 */
@Composable
internal fun AccountStatCard(
    label: String,
    value: String,
    icon: ImageVector,
    accentColor: Color,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = ThemeColors.onPrimaryColor(),
        border = androidx.compose.foundation.BorderStroke(1.dp, ThemeColors.tertiaryColor()),
    ) {
        // AccountStatCardContent returns a composable lambda, which the trailing parentheses call
        // straight away inside the Surface.
        AccountStatCardContent(accentColor, icon, label, value)()
    }
}

// The names the Java restart lambdas and the other screens call these by.

@Composable
fun mineScreen(
    viewModel: AutoClickViewModel,
    onActivateConfig: () -> Any?,
    onNavigateToDetails: (String) -> Any?,
    membershipState: MembershipUiState,
    onLoginClick: () -> Any?,
    onBuyPlan: (MembershipPlanBase, PayWay) -> Any?,
) = MineScreen(
    viewModel,
    { onActivateConfig() },
    { onNavigateToDetails(it) },
    membershipState,
    { onLoginClick() },
    { plan, payWay -> onBuyPlan(plan, payWay) },
)

/**
 * Wraps the Any?-returning click callback in a Unit lambda that drops its result, and keeps the
 * null default for value.
 */
@Composable
fun settingsRow(icon: ImageVector, title: String, subtitle: String?, value: String? = null, onClick: () -> Any?) =
    SettingsRow(icon, title, subtitle, value) { onClick() }

/**
 * The explicit JVM name fixes the method name seen from Java. Unlike AccountStatCard, modifier has
 * no default, so every caller must pass one.
 */
@JvmName("accountStatCard")
@Composable
fun accountStatCard(label: String, value: String, icon: ImageVector, accentColor: Color, modifier: Modifier) =
    AccountStatCard(label, value, icon, accentColor, modifier)

/** The restart form, called with the flags and composer first. */
fun benefitRow(changed: Int, composer: Composer, icon: ImageVector, text: String, subtitle: String) =
    replay(composer, changed) { BenefitRow(text, icon, subtitle) }

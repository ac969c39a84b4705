package com.solnero.fastClick.ui

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleKt
import androidx.compose.material.icons.filled.FavoriteKt
import androidx.compose.material.icons.filled.LockKt
import androidx.compose.material.icons.filled.RefreshKt
import androidx.compose.material.icons.filled.StarKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import app.ui.actions.ActionCallback
import app.ui.actions.ComposeContentLambda
import actions.ComposeHelpers
import app.ui.actions.LinkClickListener
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.membership.MembershipUiState
import com.solnero.fastClick.service.LambdaDispatcher
import com.solnero.fastClick.service.MenuItemContentFactory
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
     * This builds the privacy consent card. It shows a glowing lock badge and a title, then
     * consent text with two tappable document links, then the decline and accept buttons side by
     * side. first must be a Context, and second and third the decline and accept callbacks.
     */
    private fun drawConsentCard(
        scope: ColumnScope,
        composer: Composer,
        intValue: Int,
    ): Any {
        val context = first as Context
        val onDecline = second as () -> Unit
        val onAccept = third as () -> Unit
        // When the changed flags mark the arguments as unchanged and the composer allows skipping,
        // the whole body is skipped and the previous output stays. Trace events are only emitted
        // on the composing path.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1272769377,
                    intValue,
                    -1,
                    "com.solnero.fastClick.ui.PrivacyConsentDialog.<anonymous>.<anonymous> (MainActivity.kt:308)",
                )
            }
            // The column fills the width, has 24dp padding on every side, centres its children
            // horizontally and puts 16dp between them.
            val companion = Modifier
            val modifier = PaddingKt.padding_3ABfNKs(
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                Dp.constructor_impl(24f),
            )
            val companion1 = Alignment
            val centerHorizontally = companion1.CenterHorizontally
            val arrangement = Arrangement
            val policy = ColumnKt.columnMeasurePolicy(
                arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                centerHorizontally,
                composer,
                54,
            )
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
            val companion2 = ComposeUiNode
            val constructor = companion2.Constructor
            // A fresh node is created on first insertion, and the existing one is reused on
            // recomposition. Every startReusableNode must be closed by exactly one endNode, in
            // reverse order of opening.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.constructor_impl(composer)
            val setCompositeKeyHash = ComposeHelpers.updateMeasureAndLocals(
                companion2,
                composer1,
                policy,
                composer1,
                currentCompositionLocalMap,
            )
            // Key-hash work is limited to first insertion or a mismatch with the stored value, so
            // an unchanged node is not rewritten on each recomposition.
            if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                ComposeHelpers.rememberAndApply(
                    currentCompositeKeyHash,
                    composer1,
                    currentCompositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            Updater.set_impl(composer1, modifier1, companion2.SetModifier)
            // The 32dp corner radius is half of the 64dp size, so the glow box is a circle. The
            // radial gradient runs from the accent colour at 25% alpha in the centre to
            // transparent at the rim.
            val modifier2 = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(64f))
            val companion3 = Brush
            val glowColor = Color.box_impl(
                Color.`copy_wmQWz5c$default`(ColorKt.Color(4278231807L), 0.25f, 0.0f, 0.0f, 0.0f, 14, null),
            )
            val companion4 = Color.Companion
            val colors = listOf(glowColor, Color.box_impl(companion4.getTransparent_0d7_KjU()))
            val modifier3 = BackgroundKt.`background$default`(
                modifier2,
                Brush.Companion.`radialGradient_P_Vx_Ks$default`(companion3, colors, 0L, 0.0f, 0, 14, null),
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(32f)),
                0.0f,
                4,
                null,
            )
            val policy1 = BoxKt.maybeCachedBoxMeasurePolicy(companion1.Center, false)
            val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
            val modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3)
            val constructor1 = companion2.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor1)
            } else {
                composer.useNode()
            }
            val composer2 = Updater.constructor_impl(composer)
            val setCompositeKeyHash1 = ComposeHelpers.updateMeasureAndLocals(
                companion2,
                composer2,
                policy1,
                composer2,
                currentCompositionLocalMap1,
            )
            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
                ComposeHelpers.rememberAndApply(
                    currentCompositeKeyHash1,
                    composer2,
                    currentCompositeKeyHash1,
                    setCompositeKeyHash1,
                )
            }
            Updater.set_impl(composer2, modifier4, companion2.SetModifier)
            val lockIcon = LockKt.getLock(Icons.Default)
            val description = StringResources_androidKt.stringResource(R.string.privacy_security_tip, composer, 0)
            val lockColor = ColorKt.Color(4278231807L)
            // The 34dp lock sits centred in the 64dp glow, leaving a 15dp ring of gradient on each
            // side.
            IconKt.Icon_ww6aTOc(
                lockIcon,
                description,
                SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(34f)),
                lockColor,
                composer,
                3456,
                0,
            )
            // This closes the glow box, so the title and everything after it are children of the
            // column again.
            composer.endNode()
            val privacyTitle = StringResources_androidKt.stringResource(R.string.privacy_title, composer, 0)
            val whiteColor = companion4.getWhite_0d7_KjU()
            val textSize = TextUnitKt.getSp(18)
            val companion5 = FontWeight
            TextKt.Text__4IGK_g(privacyTitle, null, whiteColor, textSize, null, companion5.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            val consentStart = StringResources_androidKt.stringResource(R.string.privacy_consent_start, composer, 0)
            val privacyPolicyDoc = StringResources_androidKt.stringResource(R.string.privacy_policy_doc, composer, 0)
            val privacyAnd = StringResources_androidKt.stringResource(R.string.privacy_and, composer, 0)
            val userAgreementDoc = StringResources_androidKt.stringResource(R.string.user_agreement_doc, composer, 0)
            val consentEnd = StringResources_androidKt.stringResource(R.string.privacy_consent_end, composer, 0)
            val builder = AnnotatedString.Builder(0, 1, null)
            builder.append(consentStart)
            // The annotation covers exactly the link text. ClickableText reports the tapped
            // character offset, so these ranges are what a tap can be matched against. Any reader
            // of the tags must use the same tag strings.
            builder.pushStringAnnotation("PRIVACY", "privacy")
            val companion6 = TextDecoration
            val pushStyleIndex = builder.pushStyle(
                SpanStyle(
                    ColorKt.Color(4278231807L), 0L, companion5.Bold, null, null, null, null, 0L, null, null,
                    null, 0L, companion6.Underline, null, null, null, 61434, null,
                ),
            )
            // Popping in finally keeps the style push and pop paired, as withStyle does.
            // pop(index) closes the link style first, and the pop() after it closes the
            // annotation. The plain text appended next therefore carries neither.
            try {
                builder.append(privacyPolicyDoc)
            } finally {
                builder.pop(pushStyleIndex)
            }
            builder.pop()
            builder.append(privacyAnd)
            builder.pushStringAnnotation("AGREEMENT", "agreement")
            val agreementPushStyle = builder.pushStyle(
                SpanStyle(
                    ColorKt.Color(4278231807L), 0L, companion5.Bold, null, null, null, null, 0L, null, null,
                    null, 0L, companion6.Underline, null, null, null, 61434, null,
                ),
            )
            try {
                builder.append(userAgreementDoc)
            } finally {
                builder.pop(agreementPushStyle)
            }
            builder.pop()
            builder.append(consentEnd)
            val annotatedString = builder.toAnnotatedString()
            // The consent text keeps the ambient text style and overrides the colour, a 13sp size
            // and a 20sp line height. The extra line height spaces the wrapped lines apart.
            val consentTextStyle = TextStyle.`copy_p1EtxEg$default`(
                composer.consume(TextKt.getLocalTextStyle()),
                ColorKt.Color(4291548641L),
                TextUnitKt.getSp(13),
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                TextUnitKt.getSp(20),
                null,
                null,
                null,
                0,
                0,
                null,
                16646140,
                null,
            )
            // The tap listener is rebuilt only when the text or the context changes. Otherwise the
            // instance kept in the slot is reused. Both changed() calls are joined with or so that
            // each one consumes its slot on every pass.
            val lambdaChanged = composer.changed(annotatedString) or composer.changedInstance(context)
            var rememberedLambda = composer.rememberedValue()
            if (lambdaChanged || rememberedLambda == Composer.Empty) {
                rememberedLambda = LinkClickListener(annotatedString, context, 1)
                composer.updateRememberedValue(rememberedLambda)
            }
            ClickableTextKt.ClickableText_4YKlhWE(
                annotatedString,
                null,
                consentTextStyle,
                false,
                0,
                0,
                null,
                rememberedLambda as (Int) -> Unit,
                composer,
                0,
                122,
            )
            // A short spacer and a 0.5dp hairline separate the consent text from the buttons.
            ComposeHelpers.addVerticalSpacer(4, companion, composer, 6)
            val dividerColor = ColorKt.Color(4281549141L)
            DividerKt.Divider_9IZ8Weo(null, Dp.constructor_impl(0.5f), dividerColor, composer, 432, 1)
            val modifier5 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val policy2 = RowKt.rowMeasurePolicy(
                arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f)),
                companion1.Top,
                composer,
                6,
            )
            val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val modifier6 = ComposedModifierKt.materializeModifier(composer, modifier5)
            val constructor2 = companion2.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val composer3 = Updater.constructor_impl(composer)
            val setCompositeKeyHash2 = ComposeHelpers.updateMeasureAndLocals(
                companion2,
                composer3,
                policy2,
                composer3,
                currentCompositionLocalMap2,
            )
            if (composer3.inserting || composer3.rememberedValue() != currentCompositeKeyHash2) {
                ComposeHelpers.rememberAndApply(
                    currentCompositeKeyHash2,
                    composer3,
                    currentCompositeKeyHash2,
                    setCompositeKeyHash2,
                )
            }
            Updater.set_impl(composer3, modifier6, companion2.SetModifier)
            val rowScope = RowScopeInstance
            // Both buttons take weight 1, so they split the row width equally once the 12dp gap is
            // taken out.
            val declineModifier = RowScope.`weight$default`(rowScope, companion, 1.0f, false, 2, null)
            val declineStroke = BorderStrokeKt.BorderStroke_cXLIe8U(
                Dp.constructor_impl(1f),
                ColorKt.Color(4282865001L),
            )
            val defaults = ButtonDefaults
            val declineContent = ColorKt.Color(4287931320L)
            val stableFlags = ButtonDefaults.`$stable` shl 12
            ButtonKt.OutlinedButton(
                onDecline,
                declineModifier,
                false,
                null,
                defaults.outlinedButtonColors_ro_MJ88(0L, declineContent, 0L, 0L, composer, stableFlags or 0x30, 13),
                null,
                declineStroke,
                null,
                null,
                MainActivityLambdas.declineLabel,
                composer,
                806879232,
                428,
            )
            val acceptModifier = RowScope.`weight$default`(rowScope, companion, 1.0f, false, 2, null)
            val acceptColors = defaults.buttonColors_ro_MJ88(
                ColorKt.Color(4278231807L),
                0L,
                0L,
                0L,
                composer,
                stableFlags or 6,
                14,
            )
            ButtonKt.Button(
                onAccept,
                acceptModifier,
                false,
                RoundedCornerShapeKt.RoundedCornerShape(50),
                acceptColors,
                null,
                null,
                null,
                null,
                MainActivityLambdas.acceptLabel,
                composer,
                805306368,
                484,
            )
            // This closes the button row and then the outer column. All three nodes opened in this
            // card are closed by this point.
            composer.endNode()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Each branch reads the three captured values as different types. Branch 0 expects a list of
     * label pairs, a mutable state and a selection callback. Branch 1 expects a formatting
     * function and two states. Branch 2 expects a Context and the decline and accept callbacks.
     * Any other value expects a membership state and the account and login callbacks. A capture of
     * the wrong type throws ClassCastException on first invocation, not at construction. p1, p2
     * and p3 are always the column scope, the composer and the changed flags, and every branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0, 1 and 2 are matched explicitly. Every other branch value, negative ones
        // included, falls through to the membership card.
        when (branch) {
            0 -> {
                val iterable = first as List<*>
                val state = second as MutableState<*>
                val onSelect = third as Function<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -644183806,
                            intValue,
                            -1,
                            "com.solnero.fastClick.ui.AnchorEditRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1680)",
                        )
                    }
                    // Every entry must be a Pair of two Strings, or the casts throw. An empty list
                    // composes no items. The first component feeds the click callback and is one
                    // of its change keys, while the second only reaches the item content.
                    for (entry in iterable) {
                        entry as Pair<*, *>
                        val s = entry.component1() as String
                        val s1 = entry.component2() as String
                        val lambda = ComposableLambdaKt.rememberComposableLambda(-1669634165, true, MenuItemContentFactory(s1, 1), composer, 54)
                        // Using or instead of || keeps every changed() call running on every pass,
                        // because each call consumes the next remembered slot. Short-circuiting
                        // would shift the slots that later calls read on the following
                        // recomposition. The callback is rebuilt when the state object, the
                        // selection callback or the key changes, but not when only the label
                        // changes.
                        val changed =
                            composer.changed(state) or composer.changed(onSelect) or composer.changed(s)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered == Composer.Empty) {
                            remembered = ActionCallback(onSelect, s, state, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            lambda,
                            remembered as () -> Unit,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            6,
                            508,
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }

            1 -> {
                val formatConfig = first as (Any?) -> Any?
                val state = second as State<*>
                val state1 = third as State<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1742529867, intValue, -1, "com.solnero.fastClick.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:369)")
                    }
                    val companion = Modifier
                    val modifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        Dp.constructor_impl(16f),
                    )
                    val companion1 = Alignment
                    val centerVertically = companion1.CenterVertically
                    val arrangement = Arrangement
                    // SpaceBetween pushes the status block to the start and the count column to
                    // the end of the full-width row, which has 16dp padding.
                    val policy = RowKt.rowMeasurePolicy(
                        arrangement.SpaceBetween,
                        centerVertically,
                        composer,
                        54,
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode
                    val constructor = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = ComposeHelpers.updateMeasureAndLocals(
                        companion2,
                        composer1,
                        policy,
                        composer1,
                        currentCompositionLocalMap,
                    )
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpers.rememberAndApply(
                            currentCompositeKeyHash,
                            composer1,
                            currentCompositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    Updater.set_impl(composer1, modifier1, companion2.SetModifier)
                    val centerVertically1 = companion1.CenterVertically
                    val policy1 = RowKt.rowMeasurePolicy(
                        arrangement.Start,
                        centerVertically1,
                        composer,
                        48,
                    )
                    val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier2 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash1 = ComposeHelpers.updateMeasureAndLocals(
                        companion2,
                        composer2,
                        policy1,
                        composer2,
                        currentCompositionLocalMap1,
                    )
                    if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
                        ComposeHelpers.rememberAndApply(
                            currentCompositeKeyHash1,
                            composer2,
                            currentCompositeKeyHash1,
                            setCompositeKeyHash1,
                        )
                    }
                    Updater.set_impl(composer2, modifier2, companion2.SetModifier)
                    // Clip comes before background, so the 12dp status dot is painted as a circle.
                    // In the reverse order the square background would be drawn unclipped.
                    BoxKt.Box(
                        BackgroundKt.`background_bw27NRU$default`(
                            ClipKt.clip(
                                SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(12f)),
                                RoundedCornerShapeKt.getCircleShape(),
                            ),
                            ThemeColors.primaryColor(),
                            null,
                            2,
                            null,
                        ),
                        composer,
                        0,
                    )
                    SpacerKt.Spacer(
                        SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(10f)),
                        composer,
                        6,
                    )
                    val policy2 = ColumnKt.columnMeasurePolicy(
                        arrangement.Top,
                        companion1.Start,
                        composer,
                        0,
                    )
                    val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifier3 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor2 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash2 = ComposeHelpers.updateMeasureAndLocals(
                        companion2,
                        composer3,
                        policy2,
                        composer3,
                        currentCompositionLocalMap2,
                    )
                    if (composer3.inserting || composer3.rememberedValue() != currentCompositeKeyHash2) {
                        ComposeHelpers.rememberAndApply(
                            currentCompositeKeyHash2,
                            composer3,
                            currentCompositeKeyHash2,
                            setCompositeKeyHash2,
                        )
                    }
                    Updater.set_impl(composer3, modifier3, companion2.SetModifier)
                    val s = StringResources_androidKt.stringResource(R.string.home_running_now, composer, 0)
                    val sp = TextUnitKt.getSp(14)
                    val companion3 = FontWeight
                    val semiBold = companion3.SemiBold
                    TextKt.Text__4IGK_g(s, null, ThemeColors.healthColor(), sp, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    // A missing config and a formatter that returns null both fall back to the
                    // generic in-progress text.
                    val value = state.value as AutoClickConfig?
                    var s1: String? = if (value != null) {
                        formatConfig(value) as String?
                    } else {
                        null
                    }
                    // stringResource is composable, so the fallback lookup is made inside its own
                    // replaceable group. The other path opens an empty group under a different
                    // key. When the config appears or disappears, the group is replaced rather
                    // than the slots being misread.
                    if (s1 == null) {
                        composer.startReplaceGroup(-293036418)
                        s1 = StringResources_androidKt.stringResource(R.string.home_running_in_progress, composer, 0)
                    } else {
                        composer.startReplaceGroup(-293037751)
                    }
                    composer.endReplaceGroup()
                    val sp1 = TextUnitKt.getSp(12)
                    TextKt.Text__4IGK_g(s1, null, ThemeColors.errorColor(), sp1, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // This closes the status text column and then the inner row, in reverse of the
                    // order they were opened.
                    composer.endNode()
                    composer.endNode()
                    val end = companion1.End
                    val policy3 = ColumnKt.columnMeasurePolicy(
                        arrangement.Top,
                        end,
                        composer,
                        48,
                    )
                    val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val modifier4 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor3 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash3 = ComposeHelpers.updateMeasureAndLocals(
                        companion2,
                        composer4,
                        policy3,
                        composer4,
                        currentCompositionLocalMap3,
                    )
                    if (composer4.inserting || composer4.rememberedValue() != currentCompositeKeyHash3) {
                        ComposeHelpers.rememberAndApply(
                            currentCompositeKeyHash3,
                            composer4,
                            currentCompositeKeyHash3,
                            setCompositeKeyHash3,
                        )
                    }
                    Updater.set_impl(composer4, modifier4, companion2.SetModifier)
                    // Reading state1.value during composition makes this body recompose when the
                    // count changes. The value is taken as any Number and truncated by toInt, so 7
                    // formats as 7 and 2.9 as 2. A non-numeric value throws.
                    val s2 = StringResources_androidKt.stringResource(
                        R.string.home_running_count,
                        arrayOf<Any>((state1.value as Number).toInt()),
                        composer,
                        0,
                    )
                    val sp2 = TextUnitKt.getSp(20)
                    val black = companion3.Black
                    TextKt.Text__4IGK_g(s2, null, ThemeColors.primaryColor(), sp2, null, black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    val s3 = StringResources_androidKt.stringResource(R.string.home_accumulated_trigger, composer, 0)
                    val sp3 = TextUnitKt.getSp(10)
                    TextKt.Text__4IGK_g(s3, null, ThemeColors.errorColor(), sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // This closes the count column and then the outer row. The end-aligned column
                    // keeps the count and its caption flush right.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }

            2 -> return drawConsentCard(p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> {
                // This builds the membership card. A header row holds the avatar, name and status
                // pill, followed by a divider. Guests then see benefit rows, and signed-in users
                // see a two-by-two stat grid. A second divider and a full-width action button
                // close the card.
                val membership = first as MembershipUiState
                val onAccountClick = second as () -> Unit
                val onLoginClick = third as () -> Unit
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1033888263, intValue, -1, "com.solnero.fastClick.ui.MembershipCard.<anonymous> (MineScreen.kt:444)")
                    }
                    val companion = Modifier
                    // The card has 20dp padding all round. f (16) is reused as the column gap, the
                    // VIP star size and the check-circle size, so changing it changes all three.
                    val modifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        Dp.constructor_impl(20f),
                    )
                    val arrangement = Arrangement
                    val f = 16f
                    val vertical = arrangement.spacedBy_0680j_4(Dp.constructor_impl(f))
                    val companion1 = Alignment
                    val policy = ColumnKt.columnMeasurePolicy(vertical, companion1.Start, composer, 6)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode
                    val constructor = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = ComposeHelpers.updateMeasureAndLocals(companion2, composer1, policy, composer1, currentCompositionLocalMap)
                    if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set_impl(composer1, modifier1, companion2.SetModifier)
                    val modifier2 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    val centerVertically = companion1.CenterVertically
                    val policy1 = RowKt.rowMeasurePolicy(arrangement.SpaceBetween, centerVertically, composer, 54)
                    val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash1 = ComposeHelpers.updateMeasureAndLocals(companion2, composer2, policy1, composer2, currentCompositionLocalMap1)
                    if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, setCompositeKeyHash1)
                    }
                    Updater.set_impl(composer2, modifier3, companion2.SetModifier)
                    val instance1 = RowScopeInstance
                    val centerVertically1 = companion1.CenterVertically
                    val vertical1 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(14f))
                    // The left block takes weight 1. The status pill on the right is measured at
                    // its own width first, and the avatar and name side gets what remains.
                    val modifier4 = RowScope.`weight$default`(instance1, companion, 1.0f, false, 2, null)
                    val policy2 = RowKt.rowMeasurePolicy(vertical1, centerVertically1, composer, 54)
                    val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4)
                    val constructor2 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash2 = ComposeHelpers.updateMeasureAndLocals(companion2, composer3, policy2, composer3, currentCompositionLocalMap2)
                    if (composer3.inserting || composer3.rememberedValue() != currentCompositeKeyHash2) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, setCompositeKeyHash2)
                    }
                    Updater.set_impl(composer3, modifier5, companion2.SetModifier)
                    val center = companion1.Center
                    // The clickable is chained after the clip, so the touch ripple stays inside
                    // the 54dp circle. The avatar is tappable only for guests, and a tap calls the
                    // login callback.
                    val modifier6 = ClipKt.clip(
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(54f)),
                        RoundedCornerShapeKt.getCircleShape(),
                    )
                    val loggedIn = membership.loggedIn
                    var displayName = membership.displayName
                    val vip = membership.isVip
                    val isLoggedIn = membership.loggedIn
                    val modifier7 = modifier6.then(
                        if (!loggedIn) {
                            ClickableKt.`clickable_XHw0xAI$default`(companion, false, null, null, onLoginClick, 7, null)
                        } else {
                            companion
                        },
                    )
                    val policy3 = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                    val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                    val modifier8 = ComposedModifierKt.materializeModifier(composer, modifier7)
                    val constructor3 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash3 = ComposeHelpers.updateMeasureAndLocals(companion2, composer4, policy3, composer4, currentCompositionLocalMap3)
                    if (composer4.inserting || composer4.rememberedValue() != currentCompositeKeyHash3) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash3, composer4, currentCompositeKeyHash3, setCompositeKeyHash3)
                    }
                    Updater.set_impl(composer4, modifier8, companion2.SetModifier)
                    val scope1: BoxScope = BoxScopeInstance
                    val center1 = companion1.Center
                    // A signed-in avatar gets a VIP or regular fill behind the initial. A guest
                    // avatar gets a transparent fill, so the cropped default head image shows
                    // through.
                    val modifier9 = BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null),
                        if (isLoggedIn) ColorKt.Color(if (vip) 4294965229L else 4280166715L) else Color.Companion.getTransparent_0d7_KjU(),
                        null,
                        2,
                        null,
                    )
                    val policy4 = BoxKt.maybeCachedBoxMeasurePolicy(center1, false)
                    val currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                    val modifier10 = ComposedModifierKt.materializeModifier(composer, modifier9)
                    val constructor4 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash4 = ComposeHelpers.updateMeasureAndLocals(companion2, composer5, policy4, composer5, currentCompositionLocalMap4)
                    if (composer5.inserting || composer5.rememberedValue() != currentCompositeKeyHash4) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash4, composer5, currentCompositeKeyHash4, setCompositeKeyHash4)
                    }
                    Updater.set_impl(composer5, modifier10, companion2.SetModifier)
                    if (isLoggedIn) {
                        // Locale.ROOT keeps the capital initial independent of the device
                        // language. For example, a lowercase i never becomes a dotted capital
                        // under a Turkish locale.
                        composer.startReplaceGroup(-1030132852)
                        // First letter of the trimmed name, "U" when the name is blank
                        val initial = displayName.trim().firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "U"
                        TextKt.Text__4IGK_g(
                            initial,
                            null,
                            if (vip) ColorKt.Color(4290920716L) else ColorKt.Color(4281908728L),
                            TextUnitKt.getSp(20), null,
                            FontWeight.Black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1029635085)
                        // Crop scales the image to cover the whole circle, cutting off any
                        // overflow instead of leaving bands.
                        val painter = PainterResources_androidKt.painterResource(R.mipmap.default_head, composer, 0)
                        ImageKt.Image(
                            painter,
                            "Guest",
                            SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null),
                            null,
                            ContentScale.Crop,
                            0.0f,
                            null,
                            composer,
                            25008,
                            104,
                        )
                        composer.endReplaceGroup()
                    }
                    // This closes only the filled inner box. The star below then becomes a child
                    // of the outer 54dp box and is aligned to its top-end corner, drawn over the
                    // avatar.
                    composer.endNode()
                    // VIP star badge on the avatar
                    if (isLoggedIn && vip) {
                        composer.startReplaceGroup(-1986462655)
                        val star = StarKt.getStar(Icons.Default)
                        val starColor = ColorKt.Color(4294946848L)
                        IconKt.Icon_ww6aTOc(
                            star,
                            "VIP Active",
                            scope1.align(SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(f)), companion1.TopEnd),
                            starColor,
                            composer,
                            3120,
                            0,
                        )
                    } else {
                        // The empty group keeps both paths under distinct keys, so toggling the
                        // badge replaces the group cleanly.
                        composer.startReplaceGroup(-2005754203)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val policy5 = ColumnKt.columnMeasurePolicy(arrangement.Top, companion1.Start, composer, 0)
                    val currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
                    val modifier11 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor5 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    val composer6 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash5 = ComposeHelpers.updateMeasureAndLocals(companion2, composer6, policy5, composer6, currentCompositionLocalMap5)
                    if (composer6.inserting || composer6.rememberedValue() != currentCompositeKeyHash5) {
                        ComposeHelpers.rememberAndApply(currentCompositeKeyHash5, composer6, currentCompositeKeyHash5, setCompositeKeyHash5)
                    }
                    Updater.set_impl(composer6, modifier11, companion2.SetModifier)
                    val centerVertically2 = companion1.CenterVertically
                    val policy6 =
                        RowKt.rowMeasurePolicy(
                            arrangement.Start,
                            centerVertically2,
                            composer,
                            48,
                        )
                    val currentCompositeKeyHash6 =
                        ComposablesKt.getCurrentCompositeKeyHash(
                            composer,
                            0,
                        )
                    val currentCompositionLocalMap6 = composer.currentCompositionLocalMap
                    val modifier12 =
                        ComposedModifierKt.materializeModifier(
                            composer,
                            companion,
                        )
                    val constructor6 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor6)
                    } else {
                        composer.useNode()
                    }
                    val composer7 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash6 =
                        ComposeHelpers.updateMeasureAndLocals(
                            companion2,
                            composer7,
                            policy6,
                            composer7,
                            currentCompositionLocalMap6,
                        )
                    if (composer7.inserting || composer7.rememberedValue() != currentCompositeKeyHash6) {
                        ComposeHelpers.rememberAndApply(
                            currentCompositeKeyHash6,
                            composer7,
                            currentCompositeKeyHash6,
                            setCompositeKeyHash6,
                        )
                    }
                    Updater.set_impl(composer7, modifier12, companion2.SetModifier)
                    // Guests see the localised guest label in place of displayName. The signed-in
                    // path opens an empty group so that both paths stay under distinct keys.
                    if (isLoggedIn) {
                        composer.startReplaceGroup(-1642714756)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1642714180)
                        displayName =
                            StringResources_androidKt.stringResource(
                                R.string.mine_guest_account,
                                composer,
                                0,
                            )
                        composer.endReplaceGroup()
                    }
                    val nameColor = ThemeColors.healthColor()
                    val nameSize = TextUnitKt.getSp(17)
                    val companion3 = FontWeight
                    val bold = companion3.Bold
                    // The name is tappable only for guests and calls the same login callback as
                    // the avatar.
                    TextKt.Text__4IGK_g(
                        displayName,
                        if (!isLoggedIn) {
                            ClickableKt.`clickable_XHw0xAI$default`(
                                companion,
                                false,
                                null,
                                null,
                                onLoginClick,
                                7,
                                null,
                            )
                        } else {
                            companion
                        },
                        nameColor,
                        nameSize,
                        null,
                        bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131024,
                    )
                    // The check icon and its 6dp spacer appear only for signed-in VIP users, next
                    // to the name.
                    if (isLoggedIn && vip) {
                        composer.startReplaceGroup(615899370)
                        SpacerKt.Spacer(
                            SizeKt.width_3ABfNKs(
                                companion,
                                Dp.constructor_impl(6f),
                            ),
                            composer,
                            6,
                        )
                        val checkCircle = CheckCircleKt.getCheckCircle(Icons.Default)
                        val badgeColor = ColorKt.Color(4294946848L)
                        IconKt.Icon_ww6aTOc(
                            checkCircle,
                            "Verified VIP",
                            SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(f)),
                            badgeColor,
                            composer,
                            3504,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(595483793)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The account hint line and its 2dp spacer are shown only when signed in.
                    if (isLoggedIn) {
                        composer.startReplaceGroup(941941656)
                        ComposeHelpers.addVerticalSpacer(2, companion, composer, 6)
                        TextKt.Text__4IGK_g(
                            membership.accountHint,
                            null,
                            ThemeColors.errorColor(),
                            TextUnitKt.getSp(11),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131058,
                        )
                    } else {
                        composer.startReplaceGroup(921008565)
                    }
                    composer.endReplaceGroup()
                    // This closes the name column and then the left weighted row, which returns
                    // layout to the header row.
                    composer.endNode()
                    composer.endNode()
                    if (isLoggedIn) {
                        composer.startReplaceGroup(1721197204)
                        // A 999dp radius exceeds half the pill height and corner sizes are
                        // clamped, so the pill always has fully round ends. The border stays 1dp
                        // wide in both states, and only its colour turns transparent for non-VIP
                        // users.
                        SurfaceKt.Surface_T9BRK9s(
                            null,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(999f)),
                            if (vip) ColorKt.Color(4294898631L) else ColorKt.Color(4292602622L),
                            0L,
                            0.0f,
                            0.0f,
                            BorderStrokeKt.BorderStroke_cXLIe8U(
                                Dp.constructor_impl(1f),
                                if (vip) ColorKt.Color(4294946848L) else Color.Companion.getTransparent_0d7_KjU(),
                            ),
                            ComposableLambdaKt.rememberComposableLambda(1229294217, true, LambdaDispatcher(membership, 2), composer, 54),
                            composer,
                            12582912,
                            57,
                        )
                    } else {
                        composer.startReplaceGroup(1699773135)
                    }
                    composer.endReplaceGroup()
                    // This closes the header row, so the divider spans the full card width.
                    composer.endNode()
                    // Both dividers use the outline colour at half alpha and are 1dp thick.
                    val dividerColor = Color.`copy_wmQWz5c$default`(ThemeColors.outlineColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    val f1 = 1f
                    DividerKt.Divider_9IZ8Weo(
                        null,
                        Dp.constructor_impl(f1),
                        dividerColor,
                        composer,
                        48,
                        1,
                    )
                    // Guests get the club-benefits list, and signed-in users get the dashboard
                    // grid instead. Each path closes its own two nodes before its group ends.
                    if (!isLoggedIn) {
                        composer.startReplaceGroup(626234476)
                        val vertical2 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(10f))
                        // The benefits column has 4dp of vertical padding only and 10dp between
                        // the header and the benefit rows.
                        val modifier13 =
                            PaddingKt.`padding_VpY3zN4$default`(
                                companion,
                                0.0f,
                                Dp.constructor_impl(4f),
                                1,
                                null,
                            )
                        val policy7 =
                            ColumnKt.columnMeasurePolicy(
                                vertical2,
                                companion1.Start,
                                composer,
                                6,
                            )
                        val currentCompositeKeyHash7 =
                            ComposablesKt.getCurrentCompositeKeyHash(
                                composer,
                                0,
                            )
                        val currentCompositionLocalMap7 =
                            composer.currentCompositionLocalMap
                        val modifier14 =
                            ComposedModifierKt.materializeModifier(
                                composer,
                                modifier13,
                            )
                        val constructor7 = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor7)
                        } else {
                            composer.useNode()
                        }
                        val composer8 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash7 =
                            ComposeHelpers.updateMeasureAndLocals(
                                companion2,
                                composer8,
                                policy7,
                                composer8,
                                currentCompositionLocalMap7,
                            )
                        if (composer8.inserting || composer8.rememberedValue() != currentCompositeKeyHash7) {
                            ComposeHelpers.rememberAndApply(
                                currentCompositeKeyHash7,
                                composer8,
                                currentCompositeKeyHash7,
                                setCompositeKeyHash7,
                            )
                        }
                        Updater.set_impl(
                            composer8,
                            modifier14,
                            companion2.SetModifier,
                        )
                        TextKt.Text__4IGK_g(
                            StringResources_androidKt.stringResource(
                                R.string.mine_club_benefits_header,
                                composer,
                                0,
                            ),
                            null,
                            ThemeColors.healthColor(),
                            TextUnitKt.getSp(13),
                            null,
                            companion3.Bold,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            199680,
                            0,
                            131026,
                        )
                        val vertical3 =
                            arrangement.spacedBy_0680j_4(Dp.constructor_impl(8f))
                        val modifier15 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                        val policy8 =
                            ColumnKt.columnMeasurePolicy(
                                vertical3,
                                companion1.Start,
                                composer,
                                6,
                            )
                        val currentCompositeKeyHash8 =
                            ComposablesKt.getCurrentCompositeKeyHash(
                                composer,
                                0,
                            )
                        val currentCompositionLocalMap8 =
                            composer.currentCompositionLocalMap
                        val modifier16 =
                            ComposedModifierKt.materializeModifier(
                                composer,
                                modifier15,
                            )
                        val constructor8 = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor8)
                        } else {
                            composer.useNode()
                        }
                        val composer9 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash8 =
                            ComposeHelpers.updateMeasureAndLocals(
                                companion2,
                                composer9,
                                policy8,
                                composer9,
                                currentCompositionLocalMap8,
                            )
                        if (composer9.inserting || composer9.rememberedValue() != currentCompositeKeyHash8) {
                            ComposeHelpers.rememberAndApply(
                                currentCompositeKeyHash8,
                                composer9,
                                currentCompositeKeyHash8,
                                setCompositeKeyHash8,
                            )
                        }
                        Updater.set_impl(composer9, modifier16, companion2.SetModifier)
                        val tapTitle = StringResources_androidKt.stringResource(
                            R.string.mine_benefit_tap_title,
                            composer,
                            0,
                        )
                        val icons = Icons
                        // All three benefit rows pass the same flags and take an icon, a title and
                        // a description, in that order.
                        MineScreenComponents.benefitRow(
                            0,
                            composer,
                            StarKt.getStar(icons.Default),
                            tapTitle,
                            StringResources_androidKt.stringResource(
                                R.string.mine_benefit_tap_desc,
                                composer,
                                0,
                            ),
                        )
                        val syncTitle = StringResources_androidKt.stringResource(
                            R.string.mine_benefit_sync_title,
                            composer,
                            0,
                        )
                        MineScreenComponents.benefitRow(
                            0,
                            composer,
                            RefreshKt.getRefresh(icons.Default),
                            syncTitle,
                            StringResources_androidKt.stringResource(
                                R.string.mine_benefit_sync_desc,
                                composer,
                                0,
                            ),
                        )
                        val backupTitle = StringResources_androidKt.stringResource(
                            R.string.mine_benefit_backup_title,
                            composer,
                            0,
                        )
                        MineScreenComponents.benefitRow(
                            0,
                            composer,
                            FavoriteKt.getFavorite(icons.Default),
                            backupTitle,
                            StringResources_androidKt.stringResource(
                                R.string.mine_benefit_backup_desc,
                                composer,
                                0,
                            ),
                        )
                        // This closes the inner benefit column and then the padded outer one.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(627575877)
                        val vertical2 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(8f))
                        val modifier13 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                        val policy7 = ColumnKt.columnMeasurePolicy(vertical2, companion1.Start, composer, 6)
                        val currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val currentCompositionLocalMap7 = composer.currentCompositionLocalMap
                        val modifier14 = ComposedModifierKt.materializeModifier(composer, modifier13)
                        val constructor7 = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor7)
                        } else {
                            composer.useNode()
                        }
                        val composer8 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash7 = ComposeHelpers.updateMeasureAndLocals(companion2, composer8, policy7, composer8, currentCompositionLocalMap7)
                        if (composer8.inserting || composer8.rememberedValue() != currentCompositeKeyHash7) {
                            ComposeHelpers.rememberAndApply(currentCompositeKeyHash7, composer8, currentCompositeKeyHash7, setCompositeKeyHash7)
                        }
                        Updater.set_impl(composer8, modifier14, companion2.SetModifier)
                        TextKt.Text__4IGK_g(
                            StringResources_androidKt.stringResource(R.string.mine_logged_dashboard_header, composer, 0),
                            null,
                            ThemeColors.healthColor(),
                            TextUnitKt.getSp(12),
                            null,
                            companion3.SemiBold,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer,
                            199680,
                            0,
                            131026,
                        )
                        val modifier15 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                        val f2 = 10f
                        // Both stat rows use the same 10dp gap and two weight-1 items, so their
                        // columns line up vertically.
                        val policy8 = RowKt.rowMeasurePolicy(arrangement.spacedBy_0680j_4(Dp.constructor_impl(f2)), companion1.Top, composer, 6)
                        val currentCompositeKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val currentCompositionLocalMap8 = composer.currentCompositionLocalMap
                        val modifier16 = ComposedModifierKt.materializeModifier(composer, modifier15)
                        val constructor8 = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor8)
                        } else {
                            composer.useNode()
                        }
                        val composer9 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash8 = ComposeHelpers.updateMeasureAndLocals(companion2, composer9, policy8, composer9, currentCompositionLocalMap8)
                        if (composer9.inserting || composer9.rememberedValue() != currentCompositeKeyHash8) {
                            ComposeHelpers.rememberAndApply(currentCompositeKeyHash8, composer9, currentCompositeKeyHash8, setCompositeKeyHash8)
                        }
                        Updater.set_impl(composer9, modifier16, companion2.SetModifier)
                        val privilegeLabel = StringResources_androidKt.stringResource(R.string.mine_stat_privilege, composer, 0)
                        val privilegeRes: Int
                        // Both paths open a group under their own key, and the lookup after the if
                        // runs inside whichever group is open. Toggling VIP therefore replaces the
                        // group instead of reusing the other state's slots.
                        if (vip) {
                            composer.startReplaceGroup(857791005)
                            privilegeRes = R.string.mine_stat_privilege_vip
                        } else {
                            composer.startReplaceGroup(857792734)
                            privilegeRes = R.string.mine_stat_privilege_free
                        }
                        val privilegeValue = StringResources_androidKt.stringResource(privilegeRes, composer, 0)
                        composer.endReplaceGroup()
                        val icons = Icons
                        // The privilege star and its value change colour with VIP status. The
                        // other three stats use fixed colours.
                        MineScreenComponents.statItem(
                            privilegeLabel,
                            privilegeValue,
                            StarKt.getStar(icons.Default),
                            if (vip) ColorKt.Color(4294946848L) else ColorKt.Color(4281908728L),
                            RowScope.`weight$default`(instance1, companion, 1.0f, false, 2, null),
                            composer,
                            0,
                        )
                        MineScreenComponents.statItem(
                            StringResources_androidKt.stringResource(R.string.mine_stat_sync, composer, 0),
                            StringResources_androidKt.stringResource(R.string.mine_stat_sync_active, composer, 0),
                            RefreshKt.getRefresh(icons.Default),
                            ColorKt.Color(4279286145L),
                            RowScope.`weight$default`(instance1, companion, 1.0f, false, 2, null),
                            composer,
                            3072,
                        )
                        // This closes the first stat row before the second is opened, so the two
                        // rows stack inside the dashboard column.
                        composer.endNode()
                        val modifier17 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                        val policy9 = RowKt.rowMeasurePolicy(arrangement.spacedBy_0680j_4(Dp.constructor_impl(f2)), companion1.Top, composer, 6)
                        val currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val currentCompositionLocalMap9 = composer.currentCompositionLocalMap
                        val modifier18 = ComposedModifierKt.materializeModifier(composer, modifier17)
                        val constructor9 = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor9)
                        } else {
                            composer.useNode()
                        }
                        val composer10 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash9 = ComposeHelpers.updateMeasureAndLocals(companion2, composer10, policy9, composer10, currentCompositionLocalMap9)
                        if (composer10.inserting || composer10.rememberedValue() != currentCompositeKeyHash9) {
                            ComposeHelpers.rememberAndApply(currentCompositeKeyHash9, composer10, currentCompositeKeyHash9, setCompositeKeyHash9)
                        }
                        Updater.set_impl(composer10, modifier18, companion2.SetModifier)
                        MineScreenComponents.statItem(
                            StringResources_androidKt.stringResource(R.string.mine_stat_security, composer, 0),
                            StringResources_androidKt.stringResource(R.string.mine_stat_security_level, composer, 0),
                            LockKt.getLock(icons.Default),
                            ColorKt.Color(4279286145L),
                            RowScope.`weight$default`(instance1, companion, 1.0f, false, 2, null),
                            composer,
                            3072,
                        )
                        MineScreenComponents.statItem(
                            StringResources_androidKt.stringResource(R.string.mine_stat_device, composer, 0),
                            StringResources_androidKt.stringResource(R.string.mine_stat_device_done, composer, 0),
                            CheckCircleKt.getCheckCircle(icons.Default),
                            ColorKt.Color(4294946848L),
                            RowScope.`weight$default`(instance1, companion, 1.0f, false, 2, null),
                            composer,
                            3072,
                        )
                        // This closes the second stat row and then the dashboard column.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    val dividerColor1 = Color.`copy_wmQWz5c$default`(ThemeColors.outlineColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    DividerKt.Divider_9IZ8Weo(
                        null,
                        Dp.constructor_impl(f1),
                        dividerColor1,
                        composer,
                        48,
                        1,
                    )
                    // Guests are sent to login and signed-in users to the account action. The
                    // label content is chosen from the membership state as well.
                    val onClick = if (!isLoggedIn) onLoginClick else onAccountClick
                    val fillMaxWidth =
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    // The button uses one colour each for signed-in VIP users, for signed-in
                    // regular users and for guests, checked in that order.
                    val buttonColors =
                        ButtonDefaults.buttonColors_ro_MJ88(
                            if (isLoggedIn && vip) {
                                ColorKt.Color(4292441862L)
                            } else if (isLoggedIn) {
                                ColorKt.Color(4278221796L)
                            } else {
                                ColorKt.Color(4280468830L)
                            },
                            0L,
                            0L,
                            0L,
                            composer,
                            ButtonDefaults.`$stable` shl 12,
                            14,
                        )
                    ButtonKt.Button(
                        onClick,
                        fillMaxWidth,
                        false,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12f)),
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(1431159903, true, ComposeContentLambda(membership, 1), composer, 54),
                        composer,
                        805306416,
                        484,
                    )
                    // This closes the outer card column opened at the top of this branch.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}

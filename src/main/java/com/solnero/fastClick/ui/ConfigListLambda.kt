/*
 * Bundles three unrelated behaviours behind one Function1 whose four untyped fields are read
 * differently according to kind. Kind 0 turns an AutoClickConfig into the name shown to the user,
 * kind 1 adds a leading item and a membership card to a LazyListScope, and any other kind adds one
 * card for a config's filtered action list. Each branch casts the fields to fixed types, so fields
 * built for one kind throw ClassCastException under another.
 */
package com.solnero.fastClick.ui

import androidx.compose.runtime.currentComposer

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R
import com.solnero.fastClick.data.AutoClickConfig
import com.solnero.fastClick.data.ClickActionListJson
import com.solnero.fastClick.membership.MembershipUiState

class ConfigListLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Fixes kind to 1 and reorders the arguments so first holds isVipFeature, second membership,
     * third onBuy and fourth context, exactly as the kind 1 branch casts them.
     */
    constructor(
        membership: MembershipUiState,
        onBuy: () -> Unit,
        context: Context,
        isVipFeature: (AutoClickConfig) -> Boolean
    ) : this(isVipFeature, membership, onBuy, context, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Display name of a config
                val getVariantLabel = first as (AutoClickConfig) -> String
                val isHighFrequencyMode = second as (AutoClickConfig) -> Boolean
                val isGestureRecorderConfig = third as (AutoClickConfig) -> Boolean
                val hasName = fourth as (String, Int, String) -> Boolean

                val cfg = p1 as AutoClickConfig
                val variant = getVariantLabel(cfg)
                // Checks run in order and the first match wins, so a config that is both
                // high-frequency and a gesture swipe gets the high-frequency name. hasName, given
                // the stored name, a string resource id and an English label, is consulted only
                // after the four earlier checks fail; if it also fails, the stored name is
                // returned unchanged.
                return when {
                    isHighFrequencyMode(cfg) -> LocalizedStrings.getStringForCurrentLocale(R.string.config_high_frequency_single_name)
                    isGestureRecorderConfig(cfg) -> LocalizedStrings.getStringForCurrentLocale(R.string.home_recorder_title)
                    cfg.type == "gesture" && variant == "swipe" -> LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_swipe_mode_name)
                    cfg.type == "gesture" && variant == "long_press" -> LocalizedStrings.getStringForCurrentLocale(R.string.config_daily_long_press_mode_name)
                    hasName(cfg.name, R.string.config_single_mode_name, "Single Mode") -> LocalizedStrings.getStringForCurrentLocale(R.string.config_single_mode_name)
                    hasName(cfg.name, R.string.config_multi_sync_click_name, "Multi-Point Sync Tap") -> LocalizedStrings.getStringForCurrentLocale(R.string.config_multi_sync_click_name)
                    else -> cfg.name
                }
            }
            1 -> {
                val isVipFeature = first as (AutoClickConfig) -> Boolean
                val membership = second as MembershipUiState
                val onBuy = third as () -> Unit
                val context = fourth as Context
                val group = p1 as LazyListScope
                // Registered before the card, so the leading item sits above it in the list.
                group.item(content = ButtonStrings.leadingItem)
                // Item content is a prebuilt composable lambda object
                group.item(
                    content = { composableLambdaInstance(
                        1878631949,
                        true,
                        ScreenCardContent(membership, onBuy, context, isVipFeature, 1)
                    ).invoke(this, currentComposer, 0) }
                )
            }
            else -> {
                // Any kind other than 0 or 1 expects the config, its filtered SceneItem list, a
                // ClickActionListJson and a mutable nullable string state, and adds a single card
                // item.
                val config = first as AutoClickConfig
                val filteredActions = second as List<SceneItem>
                val viewModel = third as ClickActionListJson
                val adapterKind = fourth as MutableState<String?>
                val list = p1 as LazyListScope
                list.item(
                    content = { composableLambdaInstance(
                        -959418624,
                        true,
                        ScreenCardContent(config, filteredActions, viewModel, adapterKind)
                    ).invoke(this, currentComposer, 0) }
                )
            }
        }
        // Only the list-building kinds reach this line; kind 0 has already returned the name
        // string.
        return kotlin.Unit
    }
}

// 以下分支需要访问协程库的内部类型
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solnero.fastClick.ui

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

import app.ui.theme.ThemeColors
import com.solnero.fastClick.R

/**
 * 统一的 Compose Lambda / 函数式接口调度器。
 *
 * 通过构造参数 [kind] 区分不同调用位点。
 */
class ComposeLambdaDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped and their meaning depends on kind: kinds 0 to 17 read p1 as the
     * Composer and p2 as the Int changed flags and then return Unit, while kinds 18 to 26 and the
     * fallback branch read p1 as an accumulator or first operand and p2 as the next element, and
     * return the new accumulator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind above 26, and any negative kind, falls into the else branch, which needs p1 to
        // be a ThreadState, so passing a composer with such a kind fails with a
        // ClassCastException.
        when (kind) {
            // The back arrow comes from the AutoMirrored set, so Compose flips it in right-to-left
            // layouts; its description and tint resolve from resources and theme on every
            // composition.
            0 -> invokeContent(p1, p2) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = ThemeColors.onSurfaceColor()
                )
            }
            // Composes nothing, but still goes through invokeContent, so the composer and changed
            // flags are cast and passed to the lambda like every other content kind.
            1 -> invokeContent(p1, p2) {
            }
            2 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.settings_dialog_cache_running),
                    color = ThemeColors.onSurfaceColor()
                )
            }
            3 -> invokeContent(p1, p2) {
                // Places the spinner and label side by side, 16 dp apart and centred on the cross
                // axis; both read their colours from ThemeColors when composed.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        color = ThemeColors.primaryColor()
                    )
                    Text(
                        text = stringResource(R.string.settings_dialog_cache_running),
                        color = ThemeColors.onSurfaceColor()
                    )
                }
            }
            // Bold title text; the same resource string is not reused by any other kind here.
            4 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.settings_row_cache_title),
                    color = ThemeColors.onSurfaceColor(),
                    fontWeight = FontWeight.Bold
                )
            }
            // Uses the error colour at 14 sp so the description stands apart from the neutral text
            // of the other kinds.
            5 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.settings_dialog_cache_desc),
                    color = ThemeColors.errorColor(),
                    fontSize = 14.sp
                )
            }
            // Same empty content as kind 1; the composer still receives one group for the lambda.
            6 -> invokeContent(p1, p2) {
            }
            7 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.settings_logout_loading),
                    color = ThemeColors.onSurfaceColor()
                )
            }
            // Same layout as kind 3, with a different string resource for the label.
            8 -> invokeContent(p1, p2) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        color = ThemeColors.primaryColor()
                    )
                    Text(
                        text = stringResource(R.string.settings_logout_loading),
                        color = ThemeColors.onSurfaceColor()
                    )
                }
            }
            // The error colour is copied with alpha 0.6, so the placeholder shows at 60% opacity;
            // the 18 sp line height keeps wrapped lines evenly spaced.
            9 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.feedback_input_placeholder),
                    color = ThemeColors.errorColor().copy(alpha = 0.6f),
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
            10 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.feedback_contact_placeholder),
                    color = ThemeColors.errorColor().copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
            // A fixed 260 dp wide card; its content lambda runs in the card's column scope, and
            // that scope is passed as this to HomeScreenComposables.feedbackCardContent.
            11 -> invokeContent(p1, p2) {
                Card(
                    modifier = Modifier.width(260.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor()),
                    border = BorderStroke(1.dp, ThemeColors.outlineColor()),
                    content = { HomeScreenComposables.feedbackCardContent(this) }
                )
            }
            12 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.about_us),
                    color = ThemeColors.onSurfaceColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Identical to kind 0, a mirrored back arrow.
            13 -> invokeContent(p1, p2) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = ThemeColors.onSurfaceColor()
                )
            }
            14 -> invokeContent(p1, p2) {
                Text(
                    text = stringResource(R.string.privacy_pref_center),
                    color = ThemeColors.onSurfaceColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            15 -> invokeContent(p1, p2) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = ThemeColors.onSurfaceColor()
                )
            }
            // Same card shell as kind 11, but it delegates its body to privacyCardContent.
            16 -> invokeContent(p1, p2) {
                Card(
                    modifier = Modifier.width(260.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor()),
                    border = BorderStroke(1.dp, ThemeColors.outlineColor()),
                    content = { HomeScreenComposables.privacyCardContent(this) }
                )
            }
            // Unlike kinds 0, 13 and 15, this uses Icons.Default.ArrowBack, which keeps the same
            // direction in right-to-left layouts.
            17 -> invokeContent(p1, p2) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = ThemeColors.onSurfaceColor()
                )
            }
            // Returns the first argument unchanged and ignores p2; a non-Boolean p1 throws.
            18 -> return p1 as Boolean
            // Adds p2 to the context with CoroutineContext.plus, so an element with an existing
            // key replaces the old one.
            19 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            20 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Structural equality through equals, so two null arguments compare as true.
            21 -> return p1 == p2
            // Fold step that counts elements: starting from 0, a context with three elements
            // yields 3.
            22 -> return (p1 as Int) + 1
            // Builds a comma-separated list: starting from the empty string, elements A and B
            // produce "A" and then "A, B", with no leading separator.
            23 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            24 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the incoming key first means that adding an element whose key is
                // already present replaces it, and no duplicate is kept.
                val minusKey = acc.minusKey(element.key)
                // If nothing else remains, the element alone is the whole context, and no
                // CombinedContext wrapper is built.
                if (minusKey === EmptyCoroutineContext) {
                    return element
                }
                // 拦截器始终放在组合上下文的最外层
                val interceptor = minusKey[ContinuationInterceptor]
                // Example: a context of [Job, Dispatcher] plus a Name gives
                // CombinedContext(CombinedContext(Job, Name), Dispatcher), so the interceptor
                // stays last.
                return if (interceptor == null) {
                    CombinedContext(minusKey, element)
                } else {
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    // When the interceptor was the only other element, the result is just the new
                    // element plus the interceptor.
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            // Trace: p1 of 0 with a thread element returns that element; a non-Int p1, such as an
            // element returned earlier, is treated as 1 and gives 2; p1 of 2 gives 3. Other
            // elements leave p1 as it is.
            25 -> {
                // 统计 ThreadContextElement 的个数；计数为 0 时返回该元素本身
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The safe cast turns any non-Int accumulator, including null, into 1 instead
                    // of throwing.
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }
            26 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Once a thread element has been found, it is carried through the remaining fold
                // steps, so the first match wins over later ones.
                if (found != null) {
                    return found
                }
                if (element is ThreadContextElement<*>) {
                    return element
                }
                // Null means that no ThreadContextElement has been seen so far; a later step can
                // still replace it.
                return null
            }
            else -> {
                // Fallback fold step that installs each thread element on the current thread and
                // records it in the shared ThreadState arrays.
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext applies the element to the current thread and returns
                    // the previous value, which is kept so that the thread state can be restored
                    // later.
                    val oldValue = element.updateThreadContext(state.context)
                    // This must run before the next line, because the post-increment there moves
                    // state.i, and values and elements must share the same slot index.
                    state.values[state.i] = oldValue
                    state.elements[state.i++] = element as ThreadContextElement<Any?>
                }
                // The same ThreadState instance is returned, so every fold step writes into one
                // set of arrays, and the arrays need room for each thread element in the context.
                return state
            }
        }
        // Reached only by the composable kinds 0 to 17, which return Unit as a composable call
        // does.
        return Unit
    }

    /** 以传入的 Composer 与 changed 标志执行组合内容。 */
    @Suppress("UNCHECKED_CAST")
    private fun invokeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // 组合函数编译后的形式为 (Composer, Int) -> Unit
        (content as ComposableLambda).invoke(composer as Composer, changed as Int)
    }
}

/*
 * Holds small standalone helpers. The string builders append values in a fixed order, and any null
 * String or CharSequence argument becomes the text "null". Hash combiners compute (hashCode +
 * seed) * multiplier, with Int overflow wrapping. Short float formulas do the arithmetic helpers.
 * Compose helpers close nodes and groups, write node properties through Updater, and store
 * remembered values. The file-level suppression lets these helpers reference Compose declarations
 * that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Dp.toString prints the value followed by ".dp". For example, value 4f with suffix ")" appends
 * "4.0.dp)".
 */
fun appendDp(builder: StringBuilder, suffix: String?, value: Float) {
    builder.append(Dp(value).toString())
    builder.append(suffix)
}

/**
 * Runs content before the node is closed, so the content's emissions land inside that node. The
 * result reports whether tracing is active after closing.
 */
fun endNodeTracing(content: (Composer, Int) -> Any?, composer: Composer, changed: Int): Boolean {
    content(composer, changed)
    composer.endNode()
    return isTraceInProgress()
}

/**
 * Closes the current replace group and then the node, in that order, on the receiver.
 */
fun Composer.endReplaceGroupAndNode(): Boolean {
    endReplaceGroup()
    endNode()
    return isTraceInProgress()
}

/**
 * Example: scale 2, mul 3, add 1, value 4 gives (6 + 1) * 4 = 28.
 */
fun multiplyAddScale(scale: Float, mul: Float, add: Float, value: Float): Float =
    (scale * mul + add) * value

/**
 * Example: positionX 10, scale 4, factor 2, centerX 1 gives (10 - 4) * 2 + 1 = 13.
 */
fun scaleOffset(positionX: Float, scale: Float, factor: Float, centerX: Float): Float =
    (positionX - scale) * factor + centerX

fun hashFloat(value: Float, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/**
 * Int.hashCode is the value itself, so hashInt(5, 1, 31) is (5 + 1) * 31 = 186.
 */
fun hashInt(value: Int, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

fun hashString(value: String, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/**
 * Boolean.hashCode is 1231 for true and 1237 for false, so those are the bases added to seed.
 */
fun hashBoolean(value: Boolean, seed: Int, multiplier: Int): Int =
    (value.hashCode() + seed) * multiplier

/** Sets the measure policy and composition locals of a node and returns the key-hash setter. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun updateMeasureAndLocals(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    measurePolicy: MeasurePolicy,
    localsComposer: Composer,
    localMap: CompositionLocalMap
): ComposeUiNode.(Int) -> Unit {
    // The measure policy is written through composer, and the resolved locals through
    // localsComposer. The caller applies the returned setter to write the composite key hash.
    Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(localMap, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * The new canceller is stored in the composer's current remembered slot and also returned.
 */
internal fun rememberCanceller(coroutineScope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller =
    CompositionScopedCoroutineScopeCanceller(coroutineScope).also { composer.updateRememberedValue(it) }

/**
 * Writes key and value into the given sequence, but returns info's own property sequence, not the
 * argument.
 */
fun putBooleanProperty(value: Boolean, sequence: ValueElementSequence, key: String, info: InspectorInfo): ValueElementSequence {
    sequence.set(key, value)
    return info.properties
}

/**
 * Mutates builder and returns its whole text. For example, builder "ab" with 'c' gives "abc".
 */
fun appendCharAndString(char: Char, expressionName: String?, builder: StringBuilder): String {
    builder.append(char)
    return builder.toString()
}

/**
 * Order is respectCache, then lhs, then rhs. For example, (5, "x=", null) gives "x=5null".
 */
fun concatIntStrings(lhs: Int, respectCache: String, rhs: String?): String =
    StringBuilder(respectCache).append(lhs).append(rhs).toString()

fun concatLong(lhs: Long, value: String): String =
    StringBuilder(value).append(lhs).toString()

fun concatStringIntChar(lhs: String, rhs: Int, char: Char): String =
    StringBuilder(lhs).append(rhs).append(char).toString()

fun formatInt(value: Int, label: String): String =
    StringBuilder(label).append(value).toString()

/**
 * These extensions append to the receiver itself and return its full text. For example, "w=" with
 * appendIntChar(3, ';') gives "w=3;".
 */
fun StringBuilder.appendFloatChar(char: Float, value: Char): String =
    append(char).append(value).toString()

fun StringBuilder.appendIntChar(char: Int, value: Char): String =
    append(char).append(value).toString()

fun StringBuilder.appendBoolChar(char: Boolean, value: Char): String =
    append(char).append(value).toString()

/**
 * Example: (1, 2, "(", ",", ")") gives "(1,2)".
 */
fun buildIntPair(
    first: Int,
    second: Int,
    prefix: String,
    middle: String?,
    suffix: String?
): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

/**
 * Example: (7, "n=", null) gives "n=7null".
 */
fun buildIntStrings(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/** Starts a new builder with [start]; [text] and [action] must not be null. */
fun buildWithActionLambda(
    text: CharSequence,
    textName: String?,
    action: Function1<*, *>,
    actionName: String?,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

/** Starts a new builder with [start]; [text] and [content] must not be null. */
fun buildWithContentLambda(
    text: CharSequence,
    textName: String?,
    content: Function2<*, *, *>,
    contentName: String?,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

/** Starts a new builder with [start]; [first] and [second] must not be null. */
fun buildTwoSequences(
    first: CharSequence,
    firstName: String?,
    second: CharSequence,
    secondName: String?,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

/**
 * Null rhs or reentered values each add "null".
 */
fun concatThree(lhs: String, rhs: String?, reentered: String?): StringBuilder =
    StringBuilder(lhs).append(rhs).append(reentered)

/**
 * Chains a height of heightValue dp onto the given modifier and lays out an empty Spacer of that
 * height.
 */
@Composable
fun addVerticalSpacer(heightValue: Float, modifier: Modifier.Companion) {
    Spacer(modifier.height(Dp(heightValue)))
}

/**
 * Example: lhs 2 and rhs 3 call action(5); the action's result is dropped.
 */
fun invokeSum(lhs: Int, rhs: Int, action: (Int) -> Any?) {
    action(lhs + rhs)
}

/**
 * Stores value in the current remembered slot first, then records block to run on the current node
 * with applied.
 */
fun <T> rememberAndApply(value: Int, composer: Composer, applied: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(value)
    composer.apply(applied, block)
}

/**
 * Pops the canvas state from a matching earlier save, then sets the draw size. Restore and resize
 * happen in that order.
 */
fun restoreAndSetSize(context: DrawContext, size: Size) {
    context.canvas.restore()
    context.size = size
}

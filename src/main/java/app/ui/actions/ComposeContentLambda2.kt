/*
 * Builds two Compose screen bodies behind one three-argument function object: a VIP plan checkout
 * placed inside scaffold padding, and a feedback form placed inside a column. Each secondary
 * constructor fixes the private kind code and packs its own values into the untyped primary,
 * secondary and tertiary slots. So the same slot holds a selected plan in one case and a coroutine
 * scope in the other. A caller invokes the object with the slot argument, the current Composer and
 * change flags. invoke then picks the body by kind, and that body casts the slots back to the
 * types its constructor stored.
 */
package app.ui.actions

import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.ClickableText
import app.membership.MembershipPlanBase
import app.ui.theme.ThemeColors
import app.util.AppUtils
import com.solnero.fastClick.R
import com.solnero.fastClick.service.StateValueSetter
import com.solnero.fastClick.ui.AutoClickToggleAction
import com.solnero.fastClick.ui.HomeScreenComposables
import kotlinx.coroutines.CoroutineScope

/**
 * The meaning of each field depends on kind. With kind 0, inputState holds the highlighted plan
 * id, and the slots hold the selected plan, the plan list and the link text. With kind 1,
 * inputState holds the feedback text, and the slots hold the coroutine scope, the submit callback
 * and the dialog state. Only the two secondary constructors can reach the private one, so they
 * alone decide this pairing, and the casts in the bodies rely on it.
 */
class ComposeContentLambda2 private constructor(
    private val kind: Int,
    private val context: Context,
    private val inputState: MutableState<String>,
    private val contactState: MutableState<String>,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Feedback form variant, kind 1. The argument order differs from the parameter order: the
     * scope goes to primary, onSubmitted to secondary and openDialogState to tertiary, matching
     * the casts in feedbackCard.
     */
    constructor(
        onSubmitted: () -> Unit,
        context: Context,
        inputState: MutableState<String>,
        contactState: MutableState<String>,
        openDialogState: MutableState<String?>,
        coroutineScope: CoroutineScope
    ) : this(1, context, inputState, contactState, coroutineScope, onSubmitted, openDialogState)

    /**
     * Checkout variant, kind 0. selectedPlanId fills the inputState field, so here inputState is
     * the id compared against each plan and used to pick the button label. selectedPlan,
     * memberPlans and linkText fill the three slots in that order.
     */
    constructor(
        selectedPlan: MembershipPlanBase,
        context: Context,
        memberPlans: List<MembershipPlanBase>,
        selectedPlanId: MutableState<String>,
        contactState: MutableState<String>,
        linkText: AnnotatedString
    ) : this(0, context, selectedPlanId, contactState, selectedPlan, memberPlans, linkText)

    /**
     * Kept as a field so invoke can cast it to ComposableLambda and call it with an explicit
     * Composer and flags; the body only forwards to vipCheckoutContent.
     */
    private val vipCheckoutBody: @Composable (PaddingValues) -> Unit = { innerPadding ->
        vipCheckoutContent(innerPadding)
    }

    /**
     * Same role as vipCheckoutBody for kind 1, forwarding the column scope to feedbackCard.
     */
    private val feedbackCardBody: @Composable (ColumnScope) -> Unit = { scope ->
        feedbackCard(scope)
    }

    // Runs the composable body with the composer and change flags handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?, composerParam: Any?, changedParam: Any?): Any {
        // A composer argument that is not a Composer, or flags that are not an Int, throw
        // ClassCastException here, before any UI is emitted.
        val composer = composerParam as Composer
        val changed = changedParam as Int
        // Only kind 0 selects the checkout; any other value, which the constructors limit to 1,
        // selects the feedback card. The param cast must match the kind: PaddingValues for 0,
        // ColumnScope for 1.
        if (kind == 0) {
            (vipCheckoutBody as ComposableLambda)(param as PaddingValues, composer, changed)
        } else {
            (feedbackCardBody as ComposableLambda)(param as ColumnScope, composer, changed)
        }
        // Returns Unit so the object fits the Any? result of the three-argument function type.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun vipCheckoutContent(innerPadding: PaddingValues) {
        // These casts depend on the kind 0 constructor's slot order. The List cast is unchecked,
        // so a wrong element type fails only when an element is read in the loop.
        val selectedPlan = primary as MembershipPlanBase
        val memberPlans = secondary as List<MembershipPlanBase>
        val linkText = tertiary as AnnotatedString
        // The inner padding is applied before scrolling, so it insets the viewport. The bottom 32
        // dp comes after verticalScroll, so it pads the end of the scrolled content instead.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            addVerticalSpacer(12f, Modifier)

            CrownIllustrationSection()

            addVerticalSpacer(24f, Modifier)

            Text(
                text = stringResource(R.string.vip_plans_header),
                modifier = Modifier.padding(bottom = 14.dp),
                color = Color(0xFFD97706),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )

            // The row scrolls sideways, so any number of plans fits. Its 16 dp horizontal padding
            // comes after the scroll, so it scrolls with the cards, leaving the first and last
            // cards 16 dp from the ends.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cards follow the list order. An empty list leaves this row empty, but the rest
                // of the screen still renders.
                for (plan in memberPlans) {
                    // A card is highlighted when its id equals the current inputState value. If no
                    // id matches, no card is highlighted; duplicate ids would all be highlighted.
                    val isHighlighted = plan.id == inputState.value

                    // Ids outside the four listed fall back to the monthly badge and footer, and
                    // pass plan.price in both price positions.
                    val (badge, originalPrice, price, footer) = when (plan.id) {
                        "1812" -> Quadruple(
                            stringResource(R.string.vip_badge_lifetime),
                            "288.0",
                            plan.price,
                            stringResource(R.string.vip_plan_lifetime_footer)
                        )
                        "1813" -> Quadruple(
                            stringResource(R.string.vip_badge_yearly),
                            "198.0",
                            plan.price,
                            stringResource(R.string.vip_plan_yearly_footer)
                        )
                        "1814" -> Quadruple(
                            stringResource(R.string.vip_badge_monthly),
                            "59.9",
                            plan.price,
                            stringResource(R.string.vip_plan_monthly_footer)
                        )
                        "1815" -> Quadruple(
                            stringResource(R.string.vip_badge_weekly),
                            "19.9",
                            plan.price,
                            stringResource(R.string.vip_plan_weekly_footer)
                        )
                        else -> Quadruple(
                            stringResource(R.string.vip_badge_monthly),
                            plan.price,
                            plan.price,
                            stringResource(R.string.vip_plan_monthly_footer)
                        )
                    }

                    // Keyed on plan only, so the same action object survives recompositions while
                    // the plan is unchanged. inputState is passed in rather than used as a key,
                    // because it is the same state object every time.
                    val onSelectAction = remember(plan) {
                        ActionLambda2(0, plan, inputState)
                    }

                    // The arguments are positional: price is always plan.price, while
                    // originalPrice comes from the table above. For example, id 1813 passes 198.0
                    // as originalPrice next to plan.price.
                    PlanCard(
                        badge,
                        plan.name,
                        price,
                        originalPrice,
                        footer,
                        isHighlighted,
                        onSelectAction
                    )
                }
            }

            addVerticalSpacer(24f, Modifier)

            // The contact section is drawn by ComposeSlotLambda with the shared contactState. The
            // purchase button's callback below receives the same contactState.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF20283C)),
                border = BorderStroke(1.dp, Color(0xFF303A52))
            ) {
                ComposeSlotLambda(contactState, 0).invoke(this, currentComposer, 0)
            }

            addVerticalSpacer(22f, Modifier)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.vip_read_before),
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp
                )

                // The handler is remembered per linkText and context. The LinkClickListener is
                // wrapped in an Int lambda so the character offset of each tap is passed to it.
                ClickableText(
                    text = linkText,
                    style = LocalTextStyle.current.copy(fontSize = 12.sp),
                    onClick = remember(linkText, context) {
                        LinkClickListener(linkText, context, 0).let { listener -> { offset: Int -> listener(offset) } }
                    }
                )
            }

            Spacer(modifier = Modifier.height(14.dp))

            // The label follows the id held in inputState. Unknown ids fall back to the monthly
            // label, the same fallback the cards use for badge and footer.
            val ctaLabel = when (inputState.value) {
                "1812" -> stringResource(R.string.vip_btn_lifetime)
                "1813" -> stringResource(R.string.vip_btn_yearly)
                "1814" -> stringResource(R.string.vip_btn_monthly)
                "1815" -> stringResource(R.string.vip_btn_weekly)
                else -> stringResource(R.string.vip_btn_monthly)
            }

            // The callback is keyed on selectedPlan and context and is built from the selectedPlan
            // given at construction, not the id now in inputState. The gradient comes from the
            // clipped background, with a transparent container and zero content padding. Clipping
            // with 27 dp, half of the 54 dp height, gives fully rounded ends.
            Button(
                onClick = remember(selectedPlan, context) {
                    ActionCallback(selectedPlan, context, contactState, 0)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(54.dp)
                    .clip(RoundedCornerShape(27.dp))
                    .background(
                        brush = Brush.linearGradient(
                            colors = AppUtils.listOf(
                                arrayOf(
                                    Color(0xFFEA580C),
                                    Color(0xFFF97316)
                                )
                            )
                        )
                    ),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                contentPadding = PaddingValues()
            ) {
                // The label is drawn by ComposeContentLambda inside the button's row scope, using
                // the current composer and zero change flags.
                ComposeContentLambda(ctaLabel, 0).invoke(this, currentComposer, 0)
            }

            addVerticalSpacer(30f, Modifier)

            Text(
                text = stringResource(R.string.vip_comparison_title),
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color(0xFFFFB020),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            ComparisonMatrix()

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun feedbackCard(scope: ColumnScope) {
        // The casts follow the kind 1 constructor: primary is the coroutine scope, secondary the
        // submit callback and tertiary the dialog state.
        val ctx = context
        val coroutineScope = primary as CoroutineScope
        val outerClickListener = secondary as () -> Unit
        val openDialogState = tertiary as MutableState<String?>

        // Children are spaced 16 dp apart by the arrangement, on top of the 20 dp padding around
        // the whole card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.feedback_input_label),
                color = ThemeColors.onSurfaceColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // The setter is remembered with no keys, so one instance is made on first composition
            // and reused afterwards. It is wrapped in a String lambda to match onValueChange, and
            // the field shows whatever inputState holds on the next recomposition.
            OutlinedTextField(
                value = inputState.value,
                onValueChange = remember { StateValueSetter(inputState as MutableState<Any?>, 4) }.let { update -> { value: String -> update(value) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ThemeColors.onSurfaceColor(),
                    unfocusedTextColor = ThemeColors.onSurfaceColor(),
                    focusedContainerColor = Color(0xFF0D1726),
                    unfocusedContainerColor = Color(0xFF0D1726),
                    focusedBorderColor = ThemeColors.outlineColor(),
                    unfocusedBorderColor = ThemeColors.outlineColor()
                ),
                placeholder = { HomeScreenComposables.feedbackInputPlaceholder() }
            )

            Text(
                stringResource(R.string.feedback_contact_label),
                color = ThemeColors.onSurfaceColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // Same setter pattern for the contact field, with 5 passed instead of 4. singleLine
            // keeps the contact to one line, unlike the fixed 160 dp feedback box above.
            OutlinedTextField(
                value = contactState.value,
                onValueChange = remember { StateValueSetter(contactState as MutableState<Any?>, 5) }.let { update -> { value: String -> update(value) } },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ThemeColors.onSurfaceColor(),
                    unfocusedTextColor = ThemeColors.onSurfaceColor(),
                    focusedContainerColor = Color(0xFF0D1726),
                    unfocusedContainerColor = Color(0xFF0D1726),
                    focusedBorderColor = ThemeColors.outlineColor(),
                    unfocusedBorderColor = ThemeColors.outlineColor()
                ),
                singleLine = true,
                placeholder = { HomeScreenComposables.contactInputPlaceholder() }
            )

            // With the 16 dp arrangement on both sides, this 4 dp spacer makes the gap between the
            // contact field and the button 16 + 4 + 16 = 36 dp.
            Spacer(modifier = Modifier.height(4.dp))

            // The toggle action is rebuilt only when the context, scope or submit callback
            // changes. The three states are passed as the same objects each time, so they need not
            // be keys. The action is wrapped in a no-argument lambda to match onClick.
            Button(
                onClick = remember(
                    ctx,
                    coroutineScope,
                    outerClickListener
                ) {
                    AutoClickToggleAction(
                        outerClickListener,
                        ctx,
                        inputState,
                        openDialogState,
                        contactState,
                        coroutineScope
                    )
                }.let { action -> { action.invoke() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.surfaceColor(),
                    contentColor = Color.White
                ),
                content = { HomeScreenComposables.submitButtonContent(this) }
            )
        }
    }
}

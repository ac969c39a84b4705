/*
 * Supplies small pieces of Compose UI: button labels, list headers, banners and a progress
 * indicator. One class holds them all, and the index fixed at construction picks which piece its
 * invoke draws. The caller passes its layout scope as the single untyped argument, and each branch
 * casts it to the RowScope, ColumnScope or LazyItemScope it expects, so the index and the scope a
 * caller supplies have to match. Larger branches live in private extension functions on those
 * scopes. The animated hand's graphics-layer blocks come from UiAction and from ScopeBlocks at the
 * bottom, which wraps MultiCaseLambda.
 */
package app.ui.actions

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R
import com.solnero.fastClick.ui.UiAction
import com.solnero.fastClick.ui.aboutUsFeatureRow
import com.solnero.fastClick.ui.customerServiceActionButton

// region 分拆的 Compose Lambda
// Composable content blocks, selected by index
class ComposeLambdas(val index: Int) : @Composable (Any?) -> Unit {

    /** invoke as the Compose runtime calls it (Function3 after the Compose compiler, which writes no bridge for a class). */
    private val composed: @Composable (Any?) -> Unit = { invoke(it) }
    /**
     * Three-argument entry that forwards to composed, which calls the one-argument invoke with p1
     * as the scope. At run time p2 must be a Composer, p3 an Int and composed a ComposableLambda,
     * or the casts throw ClassCastException.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (composed as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
    /**
     * Called with the caller's layout scope as its only argument; which type that argument is cast
     * to depends entirely on index.
     */
    @Composable
    override fun invoke(scope: Any?) {
        // Indices 0 to 28 each pick a specific block, and every other value, negatives included,
        // falls to the else branch with the about-us feature list. Each branch casts scope on
        // entry, so giving index 3 a RowScope, for example, throws ClassCastException before
        // anything is drawn.
        when (index) {
            0 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    text = stringResource(R.string.vip_btn_dismiss),
                    color = Color.White, fontSize = 12.sp
                )
            }
            // Cases 1 and 2 read their labels through LocalizedStrings.getStringForCurrentLocale
            // instead of stringResource. Cancel is bold in a fixed literal color and confirm is
            // bold white.
            1 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(LocalizedStrings.getStringForCurrentLocale(R.string.btn_cancel), color = Color(0xFF334155), fontWeight = FontWeight.Bold)
            }
            2 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(LocalizedStrings.getStringForCurrentLocale(R.string.btn_confirm), color = Color.White, fontWeight = FontWeight.Bold)
            }
            // Home header item for a lazy list: a title column on the left, and on the right a
            // customer-service button above an animated hand.
            3 -> with(scope as LazyItemScope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights 1.2 and 0.8 split the width left after the 20dp side padding 60/40.
                    // A 360dp row leaves 320dp, giving 192dp and 128dp. Because the weighted
                    // columns take all the space, SpaceBetween has no gap left to distribute.
                    Column(
                        modifier = Modifier.weight(1.2f),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A 40sp line height under 32sp text leaves extra room between lines when
                        // the title wraps.
                        Text(
                            text = stringResource(R.string.home_assistant_title),
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Black,
                            color = ThemeColors.onSurfaceColor(),
                            lineHeight = 40.sp
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // errorColor is the color this class uses for secondary text: subtitles
                        // here and in the mine header and feedback banner, and most cancel labels.
                        Text(
                            text = stringResource(R.string.home_assistant_subtitle),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = ThemeColors.errorColor()
                        )
                    }
                    // End alignment pushes both the button and the 110dp animation box to the
                    // trailing edge of the narrower column.
                    Column(
                        modifier = Modifier.weight(0.8f),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Top
                    ) {
                        customerServiceActionButton()
                        Spacer(modifier = Modifier.height(10.dp))
                        // Children stack in declaration order, so the pulsing ring is drawn first,
                        // then the solid dot, and the hand icon on top.
                        Box(modifier = Modifier.size(110.dp), contentAlignment = Alignment.Center) {
                            // One infinite transition drives both values below with the same
                            // 1500ms linear Restart spec, so they stay in step. At 750ms the scale
                            // is 1.0 and the alpha 0.4, and at the end of each cycle they jump
                            // back to 0.5 and 0.8.
                            val infiniteTransition = androidx.compose.animation.core.rememberInfiniteTransition(label = "pulse_hand")
                            val pulseScale = infiniteTransition.animateFloat(
                                initialValue = 0.5f,
                                targetValue = 1.5f,
                                animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                                    animation = androidx.compose.animation.core.tween(durationMillis = 1500, easing = androidx.compose.animation.core.LinearEasing),
                                    repeatMode = androidx.compose.animation.core.RepeatMode.Restart
                                ),
                                label = "pulseScale"
                            )
                            // Alpha falls from 0.8 to 0 while the scale grows, so the ring fades
                            // out as it widens.
                            val pulseAlpha = infiniteTransition.animateFloat(
                                initialValue = 0.8f,
                                targetValue = 0f,
                                animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                                    animation = androidx.compose.animation.core.tween(durationMillis = 1500, easing = androidx.compose.animation.core.LinearEasing),
                                    repeatMode = androidx.compose.animation.core.RepeatMode.Restart
                                ),
                                label = "pulseAlpha"
                            )
                            // remember is keyed on the two State objects returned by animateFloat,
                            // not on their current values. The UiAction handed to graphicsLayer is
                            // therefore built once per pair of states, not on every frame. The
                            // 60dp ring is pinned to the box's top end, so its center sits at
                            // (80dp, 30dp) in the 110dp box.
                            Box(modifier = Modifier.size(60.dp).align(Alignment.TopEnd).graphicsLayer(remember(pulseScale, pulseAlpha) { UiAction(0, pulseScale, pulseAlpha) }).border(width = 3.dp, color = androidx.compose.ui.graphics.Color(0xFFFBBF24), shape = androidx.compose.foundation.shape.CircleShape))
                            // Pinned top end, the 24dp dot starts at x 86..110 and y 0..24. The
                            // (-18, 18) offset moves it to x 68..92 and y 18..42, putting its
                            // center at (80dp, 30dp), concentric with the ring. Changing any size
                            // or this offset alone moves the dot off-center.
                            Box(modifier = Modifier.size(24.dp).align(Alignment.TopEnd).offset((-18).dp, 18.dp).background(androidx.compose.ui.graphics.Color(0xFFFBBF24), shape = androidx.compose.foundation.shape.CircleShape))
                            // Aligned bottom center, the 80dp icon spans x 15..95 and y 30..110.
                            // The (10, 5) offset moves it to x 25..105 and y 35..115, overhanging
                            // the box bottom by 5dp, which is drawn because Box does not clip. The
                            // remember keeps one ScopeBlocks block for this call site.
                            androidx.compose.material3.Icon(imageVector = Icons.Default.PlayArrow, contentDescription = "Hand Clicking", modifier = Modifier.size(80.dp).align(Alignment.BottomCenter).offset(10.dp, 5.dp).graphicsLayer(
                                remember { ScopeBlocks(7) }
                            ), tint = androidx.compose.ui.graphics.Color(0xFF38BDF8))
                        }
                    }
                }
            }
            4 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    text = stringResource(R.string.home_permission_btn_go_enable),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // fillMaxWidth together with TextAlign.Center centers the label across the whole row,
            // not only within the text's own width.
            5 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    text = stringResource(R.string.home_scene_editor),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            }
            6 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.home_unlimited),
                    color = Color.White,
                    fontSize = 11.sp
                )
            }
            7 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.dialog_permission_btn_cancel),
                    color = ThemeColors.errorColor()
                )
            }
            // The icon sets no tint and takes the surrounding content color, while the text sets
            // onSurfaceColor explicitly, so the two colors can differ.
            8 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.home_add_anchor))
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(text = stringResource(R.string.home_add_anchor_button), color = ThemeColors.onSurfaceColor(), fontSize = 12.sp)
                }
            9 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                    // Icon tint and text color use the same literal, so the check mark and the
                    // label match; change both together.
                    Icon(imageVector = Icons.Default.Check, contentDescription = stringResource(R.string.home_save_config), tint = androidx.compose.ui.graphics.Color(0xFF020617))
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(text = stringResource(R.string.home_save_current_params), color = androidx.compose.ui.graphics.Color(0xFF020617), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            // Cases 10 and 11 render the same enable label, and cases 7 and 12 the same cancel
            // label. Editing one branch of a pair leaves the other unchanged.
            10 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.dialog_permission_btn_enable),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            11 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.dialog_permission_btn_enable),
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            12 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.dialog_permission_btn_cancel),
                    color = ThemeColors.errorColor()
                )
            }
            13 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                    Text(text = stringResource(R.string.btn_disagree), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            14 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                    Text(
                        text = stringResource(R.string.btn_agree_continue),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            // Cases 15 and 19 to 28 delegate to the private extension functions below, each called
            // on the scope type it is declared for.
            15 -> (scope as LazyItemScope).renderMineHeader()
            16 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.back),
                    color = androidx.compose.ui.graphics.Color(0xFF00A2FF)
                )
            }
            17 -> with(scope as androidx.compose.foundation.layout.RowScope) {
                Text(
                    stringResource(R.string.mine_btn_support),
                    color = androidx.compose.ui.graphics.Color(0xFF00A2FF)
                )
            }
            // A zero-size, fully transparent icon takes no space and draws nothing visible,
            // leaving only its content description on the node.
            18 -> with(scope as androidx.compose.foundation.layout.ColumnScope) {
                Icon(
                    imageVector = Icons.Default.List,
                    contentDescription = stringResource(R.string.scene_title),
                    modifier = Modifier.size(0.dp),
                    tint = androidx.compose.ui.graphics.Color.Transparent
                )
            }
            19 -> (scope as androidx.compose.foundation.layout.RowScope).renderApplyButton()
            20 -> (scope as androidx.compose.foundation.layout.RowScope).renderSceneCancelButton()
            21 -> (scope as androidx.compose.foundation.layout.RowScope).renderLanguageButton()
            22 -> (scope as androidx.compose.foundation.layout.RowScope).renderCacheButton()
            23 -> (scope as androidx.compose.foundation.layout.RowScope).renderSettingsCancelButton()
            24 -> (scope as androidx.compose.foundation.layout.ColumnScope).renderLogoCard()
            25 -> (scope as androidx.compose.foundation.layout.ColumnScope).renderFeedbackBanner()
            26 -> (scope as androidx.compose.foundation.layout.RowScope).renderOutlinedCancelButton()
            27 -> (scope as androidx.compose.foundation.layout.RowScope).renderSubmitButton()
            28 -> (scope as androidx.compose.foundation.layout.ColumnScope).renderSubmittingIndicator()
            else -> with(scope as androidx.compose.foundation.layout.ColumnScope) {
                    // spacedBy(12dp) applies between all five children, dividers included, so
                    // consecutive feature rows sit 12dp, a divider and 12dp apart.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        aboutUsFeatureRow(
                            Icons.Default.Star,
                            stringResource(R.string.about_feat1_title),
                            stringResource(R.string.about_feat1_desc)
                        )
                        // Both dividers use tertiaryColor at 30% alpha.
                        Divider(color = ThemeColors.tertiaryColor().copy(alpha = 0.3f))
                        aboutUsFeatureRow(
                            Icons.Default.Lock,
                            stringResource(R.string.about_feat2_title),
                            stringResource(R.string.about_feat2_desc)
                        )
                        Divider(color = ThemeColors.tertiaryColor().copy(alpha = 0.3f))
                        aboutUsFeatureRow(
                            Icons.Default.Refresh,
                            stringResource(R.string.about_feat3_title),
                            stringResource(R.string.about_feat3_desc)
                        )
                    }
                }
        }
    }

    /**
     * Header for the mine screen inside a lazy list: an 80dp gradient band below the status bar,
     * overlaid with a faint grid, a title pair at the start and the customer-service button in the
     * top-end corner.
     */
    @Composable
    private fun androidx.compose.foundation.lazy.LazyItemScope.renderMineHeader() {
                // statusBarsPadding comes before height and background, so the 80dp height and the
                // gradient apply only below the status-bar inset. The Box's total height is the
                // inset plus 80dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(80.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = if (ThemeColors.isDark) {
                                    // Only the first two gradient stops depend on isDark; both
                                    // palettes end on secondaryColor.
                                    listOf(Color(0xFF030C1C), Color(0xFF06182F), ThemeColors.secondaryColor())
                                } else {
                                    listOf(Color(0xFFEEF2F6), Color(0xFFE2E8F0), ThemeColors.secondaryColor())
                                }
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // As the Box's first child, the Canvas fills the 80dp area and draws the grid
                    // behind the text and button.
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        val gridStep = 40.dp.toPx()
                        val lineWidth = 0.5.dp.toPx()
                        val vLineColor = Color.Gray.copy(alpha = 0.1f)
                        val hLineColor = Color.Gray.copy(alpha = 0.1f)
                        // The inclusive ranges step by the grid size rounded down to whole pixels.
                        // At density 2.0, gridStep is 80px, so a 400px-wide band gets six vertical
                        // lines at x 0, 80, 160, 240, 320 and 400. Its 160px height gets three
                        // horizontal lines at y 0, 80 and 160.
                        for (x in 0..size.width.toInt() step gridStep.toInt()) {
                            drawLine(vLineColor, Offset(x.toFloat(), 0f), Offset(x.toFloat(), size.height), strokeWidth = lineWidth)
                        }
                        for (y in 0..size.height.toInt() step gridStep.toInt()) {
                            drawLine(hLineColor, Offset(0f, y.toFloat()), Offset(size.width, y.toFloat()), strokeWidth = lineWidth)
                        }
                    }
                    // The title column is vertically centered at the start edge with 24dp side
                    // padding, independent of the button placed at top end.
                    androidx.compose.foundation.layout.Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.mine_header_title),
                            color = ThemeColors.onSurfaceColor(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Black
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(R.string.mine_header_subtitle),
                            color = ThemeColors.errorColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The same customerServiceActionButton as in case 3, here given a modifier
                    // that places it at the top end, 16dp from the top and 20dp from the end.
                    com.solnero.fastClick.ui.customerServiceActionButton(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 16.dp, end = 20.dp)
                    )
                }
    }

    /**
     * The apply label uses a fixed literal color rather than a ThemeColors value, so it does not
     * depend on the theme.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderApplyButton() {
        Text(
            text = stringResource(R.string.scene_dialog_btn_apply),
            color = androidx.compose.ui.graphics.Color(0xFF020617)
        )
    }

    /**
     * renderSceneCancelButton and renderSettingsCancelButton produce identical text; editing one
     * leaves the other unchanged.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderSceneCancelButton() {
        Text(
            stringResource(R.string.btn_cancel),
            color = ThemeColors.errorColor()
        )
    }

    /**
     * fillMaxSize takes all the space the parent column allows and centers a 40dp logo. A null
     * contentDescription marks the image as decorative, so accessibility services skip it.
     */
    @Composable
    private fun androidx.compose.foundation.layout.ColumnScope.renderLogoCard() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.ic_app_logon),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
    }

    /**
     * The language label sets no color, so it draws in the surrounding content color.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderLanguageButton() {
        Text(
            text = stringResource(R.string.settings_lang_btn_text),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The cache-dialog label is bold white and, unlike the cancel labels, uses no ThemeColors
     * value.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderCacheButton() {
        Text(
            text = stringResource(R.string.settings_dialog_cache_btn),
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderSettingsCancelButton() {
        Text(
            stringResource(R.string.btn_cancel),
            color = ThemeColors.errorColor()
        )
    }

    /**
     * Feedback banner: a 48dp icon tile next to a text column in a padded row. weight(1f) gives
     * the text all width left after the tile and the 16dp gap. A 320dp row leaves 320 - 32 - 48 -
     * 16 = 224dp, and the description wraps within that.
     */
    @Composable
    private fun androidx.compose.foundation.layout.ColumnScope.renderFeedbackBanner() {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tile background and icon tint both come from outlineColor, the background at
                    // 15% alpha, so the tile is a faint wash of the icon's color.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                ThemeColors.outlineColor().copy(alpha = 0.15f),
                                RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Email,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = ThemeColors.outlineColor()
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            stringResource(R.string.feedback_banner_title),
                            color = ThemeColors.onSurfaceColor(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            stringResource(R.string.feedback_banner_desc),
                            color = ThemeColors.errorColor(),
                            fontSize = 11.sp,
                            lineHeight = 16.sp
                        )
                    }
                }
    }

    /**
     * A larger 17sp semibold variant of the cancel label, in errorColor like the other cancel
     * labels.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderOutlinedCancelButton() {
        Text(
            stringResource(R.string.btn_cancel),
            color = ThemeColors.errorColor(),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * The submit label sets no color, so it draws in the surrounding content color.
     */
    @Composable
    private fun androidx.compose.foundation.layout.RowScope.renderSubmitButton() {
        Text(
            text = stringResource(R.string.feedback_btn_submit),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Progress view for feedback submission. CircularProgressIndicator without a progress value is
     * the indeterminate spinner, centered above a centered label with 16dp between them.
     */
    @Composable
    private fun androidx.compose.foundation.layout.ColumnScope.renderSubmittingIndicator() {
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.size(44.dp),
                        color = ThemeColors.outlineColor(),
                        strokeWidth = 3.5.dp
                    )
                    Text(
                        text = stringResource(R.string.feedback_submitting),
                        color = ThemeColors.onSurfaceColor(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
    }
}
// endregion

/** MultiCaseLambda's graphics-layer blocks (7: the hand icon's rotation) as a layer block. */
fun ScopeBlocks(caseId: Int): androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit =
    { MultiCaseLambda(caseId).invoke(this) }

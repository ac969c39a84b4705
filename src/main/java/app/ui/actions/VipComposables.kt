/*
 * Builds the VIP checkout page in Compose: horizontally scrolling plan cards, benefit rows, a
 * free-versus-VIP comparison table, a choice of two pay ways, a price footer with a buy button,
 * and tappable agreement links. VipCheckoutScreen owns the only mutable state, the selected plan
 * id and the selected PayWay. It reads the plan list from MembershipManager.uiStateFlow and passes
 * state down to PlanSelector and PayWayOption, which report taps back through callbacks that
 * overwrite that state and trigger recomposition. The buy button and the agreement links hand the
 * current plan, pay way, or an annotation's URL to MembershipManager. The VipComposables object
 * re-exposes the screen and a few small rows as static functions whose callbacks are typed () ->
 * Any?.
 */
package app.ui.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.membership.MembershipPlanBase
import com.bravotra.loginandpaylib.config.PayWay
import com.solnero.fastClick.R
import com.solnero.fastClick.membership.MembershipManager

/** 专属权益对比矩阵 **/
@Composable
fun ComparisonMatrix() {
    // Each Triple is (feature label, free-column value, VIP-column value), read in that order by
    // the row loop below. Adding a row only needs another Triple, because the divider check uses
    // rows.size.
    val rows = listOf(
        Triple(stringResource(R.string.vip_matrix_row1), stringResource(R.string.vip_matrix_row1_free), stringResource(R.string.vip_matrix_row1_vip)),
        Triple(stringResource(R.string.vip_matrix_row2), stringResource(R.string.vip_matrix_row2_free), stringResource(R.string.vip_matrix_row2_vip)),
        Triple(stringResource(R.string.vip_matrix_row3), stringResource(R.string.vip_matrix_row3_free), stringResource(R.string.vip_matrix_row3_vip)),
        Triple(stringResource(R.string.vip_matrix_row4), stringResource(R.string.vip_matrix_row4_free), stringResource(R.string.vip_matrix_row4_vip)),
        Triple(stringResource(R.string.vip_matrix_row5), stringResource(R.string.vip_matrix_row5_free), stringResource(R.string.vip_matrix_row5_vip))
    )

    // Background and border come after the horizontal padding, so the 16dp inset lies outside the
    // drawn card rather than inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color(0xFF1B2234), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFF2C3954), RoundedCornerShape(16.dp))
    ) {
        // 卡片头栏
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF232D42), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1.3 : 1.0 : 1.0 split the row width, so the feature column gets 1.3/3.3 ≈
            // 39% and each value column about 30%. The data rows use the same weights so the
            // columns line up; change both places together.
            Text(
                text = stringResource(R.string.vip_col_feature),
                modifier = Modifier.weight(1.3f),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.vip_col_free),
                modifier = Modifier.weight(1.0f),
                color = Color(0xFF94A3B8),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.vip_col_vip),
                modifier = Modifier.weight(1.0f),
                color = Color(0xFFFFB020),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        rows.forEachIndexed { index, row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = row.first,
                    modifier = Modifier.weight(1.3f),
                    color = Color(0xFFCBD5E1),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
                // Free values are drawn in a muted slate without bold, which sets them back
                // against the bold VIP column beside them.
                Text(
                    text = row.second,
                    modifier = Modifier.weight(1.0f),
                    color = Color(0xFF64748B),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = row.third,
                    modifier = Modifier.weight(1.0f),
                    color = Color(0xFF10B981), // 会员列为绿色
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Dividers go only between rows. With 5 rows, indices 0..3 each get one and index 4
            // gets none, giving 4 dividers and no line above the card's rounded bottom edge.
            if (index < rows.size - 1) {
                Divider(color = Color(0xFF2C3954).copy(alpha = 0.5f), thickness = 0.8.dp)
            }
        }
    }
}

/** 皇冠插图区域（画布绘制） **/
@Composable
fun CrownIllustrationSection() {
    // A fixed 130dp square. The canvas fills it, so the sparkle offsets below are measured in dp
    // from its top-left corner.
    Box(
        modifier = Modifier.size(130.dp),
        contentAlignment = Alignment.Center
    ) {
        // 绘制四散的小火花
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Each size and offset is converted from dp to pixels with the canvas density, so the
            // sparkles land in the same place on any screen density. The farthest one, at (95,
            // 100) with radius 4dp, still fits inside the 130dp box.
            drawSparkle(this, 3.5.dp.toPx(), Offset(2f.dp.toPx(), 40f.dp.toPx()))
            drawSparkle(this, 2.5.dp.toPx(), Offset(25f.dp.toPx(), 10f.dp.toPx()))
            drawSparkle(this, 4.dp.toPx(), Offset(95f.dp.toPx(), 100f.dp.toPx()))
        }
    }
}

/** 支付方式选择单选区 **/
@Composable
fun PayWayOption(
    text: String,
    iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // All three colours switch on selected. The selected amber matches the VIP column header and
    // the selected plan card border.
    val indicatorColor = if (selected) Color(0xFFFFB020) else Color(0xFF64748B)
    val borderColor = if (selected) Color(0xFFFFB020) else Color(0xFF334155)
    val bgColor = if (selected) Color(0xFF2C241B) else Color(0xFF24324A)

    // clickable comes before clip and padding, so the whole row, its padding included, takes taps.
    // minimumInteractiveComponentSize sits between the two paddings and enforces the Material
    // minimum touch size on the inner area.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bgColor)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(vertical = 4.dp)
            .minimumInteractiveComponentSize()
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's contentDescription reuses the visible label, so screen readers announce the
        // pay way name.
        Image(
            painter = painterResource(iconRes),
            contentDescription = text,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 18.dp),
            color = if (selected) Color(0xFFFFF7ED) else Color(0xFFE5E7EB),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal
        )

        // 自绘小圆选中指示点
        Box(
            modifier = Modifier
                .size(30.dp)
                .border(1.5.dp, indicatorColor, RoundedCornerShape(999.dp))
                .padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The filled dot appears only when selected. The 30dp ring minus 6dp padding on each
            // side leaves an 18dp dot. The 999dp corner radius is larger than either shape, so
            // both render as circles.
            if (selected) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFFFB020), RoundedCornerShape(999.dp))
                )
            }
        }
    }
}

/** 套餐方案价格卡片（含顶端圆角丝带标签） **/
@Composable
fun PlanCard(
    badgeText: String,
    title: String?,
    price: String?,
    originalPrice: String?,
    footerHint: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selection changes the border colour, the background and the border width (2dp against 1dp).
    val borderColor = if (selected) Color(0xFFFFB020) else Color(0xFF2C3954)
    val bgColor = if (selected) Color(0xFF261D15) else Color(0xFF1B2234)
    val borderWidth = if (selected) 2.dp else 1.dp

    // Every card is a fixed 135×180dp, so cards in the selector row are all the same size. The Box
    // layers the Card and the badge; the badge is declared later, so it draws on top.
    Box(
        modifier = Modifier
            .width(135.dp)
            .height(180.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // 方案卡片本体
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp), // 空出上方标签高度
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = bgColor),
            border = BorderStroke(borderWidth, borderColor)
        ) {
            // footerHint is passed as the content's badge argument. badgeText is not passed here
            // and is used only by the ribbon below.
            PlanCardContent(
                title = title,
                selected = selected,
                originalPrice = originalPrice,
                price = price,
                badge = footerHint
            )
        }

        // 顶部左上方的独立彩色标签徽章
        Box(
            modifier = Modifier
                .padding(start = 12.dp) // 水平偏右方，避开绝对 0 左侧圆角溢出点
                .background(
                    brush = if (selected) {
                        // The ribbon gradient is orange when selected and slate otherwise. Its
                        // bottom-start corner stays square so it reads as a tab hanging over the
                        // card's top edge.
                        Brush.horizontalGradient(listOf(Color(0xFFEA580C), Color(0xFFF97316)))
                    } else {
                        Brush.horizontalGradient(listOf(Color(0xFF475569), Color(0xFF64748B)))
                    },
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp)
                )
                .padding(horizontal = 10.dp, vertical = 3.dp)
                .align(Alignment.TopStart)
        ) {
            // At 9sp with FontWeight.Black, the ribbon stays inside the 10dp strip the card leaves
            // free above itself.
            Text(
                text = badgeText,
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Black
            )
        }
    }
}

/** 会员购买页面 **/
@Composable
fun VipCheckoutScreen(onBack: () -> Unit) {
    // The context is used both to read the agreement strings and as the argument to
    // MembershipManager.pay.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // 会员状态中的套餐列表
    val plans = MembershipManager.uiStateFlow.collectAsState().value.plans
    // Plan id "1815" is selected at first. PlanSelector maps that id to the weekly badge and
    // texts.
    var selectedPlanId by remember { mutableStateOf("1815") }
    var selectedPayWay by remember { mutableStateOf(PayWay.ZFB) } // 初始化选中支付宝

    // Keyed on lifecycleOwner, so init runs on first composition and again only if the owner
    // changes. It does not run on every recomposition.
    DisposableEffect(lifecycleOwner) {
        MembershipManager.init(lifecycleOwner)
        onDispose { }
    }

    // 获取本地选中的方案，找不到时取第一个
    val currentPlan = plans.find { it.id == selectedPlanId } ?: plans.first()

    // These three strings are read through the context rather than stringResource and are read
    // again on every recomposition of the screen.
    val userAgreementStr = context.getString(R.string.user_agreement_doc)
    val andStr = context.getString(R.string.vip_agreement_and)
    val membershipAgreementStr = context.getString(R.string.vip_membership_service_agreement_doc)
    // Each link label is wrapped in pushStringAnnotation … pop, so an annotation covers exactly
    // its label. The joining text between the two labels carries no annotation, and taps on it do
    // nothing.
    val agreementsText: AnnotatedString = buildAnnotatedString {
        // “用户协议” 点击跳转段
        pushStringAnnotation(
            tag = "USER_AGREEMENT",
            annotation = "https://h5.example/wap_pay/privacy/zh/user-agreement.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668&packageId=com.example.fastClick&platform=android&version=1.0.0"
        )
        withStyle(SpanStyle(color = Color(0xFFEA580C), fontWeight = FontWeight.Bold)) {
            append(userAgreementStr)
        }
        // pop closes the USER_AGREEMENT range. withStyle closes only its own style, so without
        // this pop the joining text and the second label would fall inside the first link's range.
        pop()

        withStyle(SpanStyle(color = Color(0xFF94A3B8), fontWeight = FontWeight.Normal)) {
            append(andStr)
        }

        // “会员付费服务协议” 点击跳转段
        pushStringAnnotation(
            tag = "MEMBERSHIP_AGREEMENT",
            annotation = "https://h5.example/wap_pay/privacy/zh/user-agreement.php?soft_name=\u6307\u5c16\u81ea\u52a8\u8fde\u70b9\u5668\u4f1a\u5458\u4ed8\u8d39\u534f\u8bae&packageId=app.sjzddjqhyffxy&platform=android&version=1.0.0"
        )
        withStyle(SpanStyle(color = Color(0xFFEA580C), fontWeight = FontWeight.Bold)) {
            append(membershipAgreementStr)
        }
        pop()
    }

    // A gold gradient painted behind the buy button; the button's own container is transparent so
    // this shows through.
    val goldDeepGradient = Brush.horizontalGradient(
        colors = listOf(Color(0xFFF9AB56), Color(0xFFF4D093))
    )

    // The Scaffold's container colour matches the top bar's, so the bar and page read as one
    // surface.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { VipTopBar(onBack = onBack) },
        containerColor = Color(0xFF141926) // 深色主背景
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding) // 尊重顶栏偏移大小
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // The callback writes the tapped id into selectedPlanId. The recomposition that
            // follows updates the highlighted card, currentPlan, the footer price and the button
            // label together.
            PlanSelector(plans = plans, selectedPlanId = selectedPlanId) { selectedPlanId = it }

            // The same three (emoji, title, description) entries that MembersSection shows, listed
            // here a second time.
            val benefitList = listOf(
                Triple("🎁", R.string.vip_benefit_exclusive_title, R.string.vip_benefit_exclusive_desc),
                Triple("🎧", R.string.vip_benefit_service_title, R.string.vip_benefit_service_desc),
                Triple("💎", R.string.vip_benefit_future_title, R.string.vip_benefit_future_desc)
            )

            // The Triple is destructured into BenefitRow's three arguments. A spacer follows every
            // row, the last one included.
            benefitList.forEach { (emoji, titleId, descId) ->
                BenefitRow(emoji, titleId, descId)
                Spacer(modifier = Modifier.height(8.dp))
            }

            // VIP 总体权益对比表格
            val matrixSectionTitle = stringResource(R.string.vip_section_title_matrix)
            val combineTextAccent = stringResource(R.string.vip_section_title_matrix_accent)
            // The section title is the plain title followed by an accent suffix coloured amber,
            // combined in one AnnotatedString.
            val payMatrixText = buildAnnotatedString {
                append(matrixSectionTitle)
                withStyle(SpanStyle(color = Color(0xFFFFB020))) {
                    append(combineTextAccent)
                }
            }

            // SectionHeader spreads its children with SpaceBetween, so the title sits left and the
            // hint chip sits right.
            SectionHeader(paddingTop = 4.dp) {
                Text(
                    text = payMatrixText,
                    color = Color(0xFFEBEBF5),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black
                )
                // A small chip with a faint white background at 5% alpha, padded tightly around
                // the hint text.
                Text(
                    text = stringResource(R.string.vip_section_matrix_hint),
                    color = Color(0xFF75758D),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 5.dp, vertical = 1.dp)
                )
            }

            // The comparison table supplies its own 16dp horizontal inset, matching
            // SectionHeader's.
            ComparisonMatrix()

            // 支付方式选择模块
            SectionHeader(paddingTop = 14.dp) {
                Text(
                    text = stringResource(R.string.vip_section_title_payment),
                    color = Color(0xFFEBEBF5),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black
                )
            }

            // spacedBy puts 10dp between the two options only, with no gap before the first or
            // after the last.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // 支付宝支付
                PayWayOption(
                    text = stringResource(R.string.vip_payment_alipay),
                    iconRes = R.mipmap.pay_icon_alipay,
                    selected = selectedPayWay == PayWay.ZFB,
                    onClick = { selectedPayWay = PayWay.ZFB }
                )

                // 微信支付
                PayWayOption(
                    text = stringResource(R.string.vip_payment_wxpay),
                    iconRes = R.mipmap.pay_icon_wx,
                    selected = selectedPayWay == PayWay.WECHAT,
                    onClick = { selectedPayWay = PayWay.WECHAT }
                )
            }

            // 协议与购买声明
            Spacer(modifier = Modifier.height(16.dp))

            // 结算总额及购买按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Color(0xFF1B2234), RoundedCornerShape(16.dp))
                    .border(1.dp, Color(0xFF2C3954), RoundedCornerShape(16.dp))
                    .padding(14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left column stacks the "actual paying" caption above the currency sign and
                // the amount.
                Column {
                    Text(
                        text = stringResource(R.string.vip_footer_actual_paying),
                        color = Color(0xFF94A3B8),
                        fontSize = 11.sp
                    )
                    // Alignment.Bottom plus 2dp bottom padding on the ¥ sets the 14sp sign on
                    // roughly the same baseline as the 22sp amount.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "¥",
                            color = Color(0xFFFFB020),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Black,
                            modifier = Modifier.padding(bottom = 2.dp, end = 1.dp)
                        )
                        // The price is shown exactly as the plan's string. The ¥ sign is a
                        // separate Text and is not part of the plan data.
                        Text(
                            text = currentPlan.price,
                            color = Color(0xFFFFB020),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                }

                // 结算支付 CTA 按钮
                Button(
                    onClick = { MembershipManager.pay(context, currentPlan, selectedPayWay) },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    shape = RoundedCornerShape(10.dp),
                    contentPadding = PaddingValues(0.dp),
                    modifier = Modifier
                        .height(44.dp)
                        .width(150.dp)
                        .background(goldDeepGradient, RoundedCornerShape(10.dp))
                ) {
                    // The label depends on selectedPlanId, not currentPlan.id. Only id "1812" gets
                    // the permanent-purchase label.
                    Text(
                        text = if (selectedPlanId == "1812") {
                            stringResource(R.string.vip_footer_btn_buy_permanent)
                        } else {
                            // currentPlan.name is the format argument of the renew string, so the
                            // label changes whenever the selection changes.
                            stringResource(R.string.vip_footer_btn_renew, currentPlan.name)
                        },
                        color = Color(0xFF350169),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Black
                    )
                }
            }

            // 说明与协议
            Text(
                text = stringResource(R.string.vip_footer_tip),
                color = Color(0xFF6D6D86),
                fontSize = 10.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(12.dp))

            // 用户协议与会员付费协议
            ClickableText(
                text = agreementsText,
                style = TextStyle(
                    color = Color(0xFF94A3B8),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                onClick = { offset ->
                    agreementsText.getStringAnnotations("USER_AGREEMENT", offset, offset).firstOrNull()?.let {
                        // The title is the link's own visible text, sliced from the annotation
                        // range, and the URL is the annotation's item. For example, a 4-character
                        // first label gives range 0..4, and a tap at offset 2 yields substring(0,
                        // 4).
                        MembershipManager.showAgreement(
                            title = agreementsText.text.substring(it.start, it.end),
                            url = it.item
                        )
                    }
                    agreementsText.getStringAnnotations("MEMBERSHIP_AGREEMENT", offset, offset).firstOrNull()?.let {
                        // Same as above for the second link. Its range starts after the first
                        // label and the joining text, so its start equals their combined length.
                        MembershipManager.showAgreement(
                            title = agreementsText.text.substring(it.start, it.end),
                            url = it.item
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

// 以 center 为中心、radius 为半径绘制四角星形闪光
fun drawSparkle(scope: DrawScope, radius: Float, center: Offset) {
    // The path starts at the left tip. Each quadratic curve uses the centre as its control point,
    // bending every edge inward, so four concave sides meet at four tips at distance radius: left,
    // top, right and bottom. With radius 4dp the star spans 8dp across.
    val path = Path().apply {
        moveTo(center.x - radius, center.y)
        quadraticBezierTo(center.x, center.y, center.x, center.y - radius)
        quadraticBezierTo(center.x, center.y, center.x + radius, center.y)
        quadraticBezierTo(center.x, center.y, center.x, center.y + radius)
        quadraticBezierTo(center.x, center.y, center.x - radius, center.y)
        close()
    }
    // drawPath uses its default fill style, so the closed star is filled solid in pale gold.
    scope.drawPath(path, Color(0xFFFFF4CC))
}

/** 会员页顶栏：返回按钮与标题 **/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VipTopBar(onBack: () -> Unit) {
    // The bar's container colour equals the Scaffold's background, so the bar and page show no
    // visible seam.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.vip_topbar_title),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts, so back always points
                // toward the start edge.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.vip_action_back), tint = Color.White)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF141926))
    )
}

/** 套餐横向选择列表：点击卡片回传该套餐 id **/
@Composable
fun PlanSelector(plans: List<MembershipPlanBase>, selectedPlanId: String, onSelect: (String) -> Unit) {
    // Cards have a fixed width, so the row scrolls horizontally. For example, four cards need
    // 4×135 + 3×10 = 570dp, which is wider than most phone screens.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        for (plan in plans) {
            // Badge, original price and footer per plan id; unknown ids get the monthly texts.
            val (badgeId, originalPrice, footerId) = when (plan.id) {
                "1812" -> Triple(R.string.vip_badge_lifetime, "288.0", R.string.vip_plan_lifetime_footer)
                "1813" -> Triple(R.string.vip_badge_yearly, "198.0", R.string.vip_plan_yearly_footer)
                "1815" -> Triple(R.string.vip_badge_weekly, "19.9", R.string.vip_plan_weekly_footer)
                "1814" -> Triple(R.string.vip_badge_monthly, "59.9", R.string.vip_plan_monthly_footer)
                else -> Triple(R.string.vip_badge_monthly, plan.price, R.string.vip_plan_monthly_footer)
            }
            // selected is true only for the card whose id equals selectedPlanId. A tap only
            // reports the id upward; the card does not change selection itself.
            PlanCard(
                badgeText = stringResource(badgeId),
                title = plan.name,
                price = plan.price,
                originalPrice = originalPrice,
                footerHint = stringResource(footerId),
                selected = plan.id == selectedPlanId,
                onClick = { onSelect(plan.id) }
            )
        }
    }
}

/** 单条会员权益：图标、标题与说明 **/
@Composable
fun BenefitRow(emoji: String, titleId: Int, descId: Int) {
    // One rounded card per benefit: the emoji on the left, then a column with the title above the
    // description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF1B2234), RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The emoji is plain text at 20sp, so its look depends on the device's emoji font.
        Text(text = emoji, fontSize = 20.sp)
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = stringResource(titleId), color = Color(0xFFEBEBF5), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(text = stringResource(descId), color = Color(0xFF94A3B8), fontSize = 11.sp)
        }
    }
}

/** 分区标题行：左侧标题，右侧可带标签 **/
@Composable
fun SectionHeader(paddingTop: Dp, content: @Composable RowScope.() -> Unit) {
    // content runs in RowScope, so callers may use weight or alignment on their children. Top
    // padding varies per section and bottom padding is always 10dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = paddingTop, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * The page's composables under the class name their compiled Java callers use. The callbacks
 * Java passes are Function0<Object>, hence `() -> Any?`.
 */
object VipComposables {
    @JvmStatic
    @Composable
    fun VipCheckoutScreen(onBack: () -> Any?) = app.ui.actions.VipCheckoutScreen { onBack() }

    /** 设置式操作行：图标与标题，不可用时变暗且不响应点击 **/
    @JvmStatic
    @Composable
    fun SettingsActionItem(title: String, iconRes: Int, enabled: Boolean, onClick: () -> Any?) {
        // With enabled false, clickable ignores taps and the title turns slate. The icon keeps its
        // normal colours.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = { onClick() })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = title, modifier = Modifier.size(24.dp))
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp),
                color = if (enabled) Color(0xFFEBEBF5) else Color(0xFF64748B),
                fontSize = 14.sp
            )
        }
    }

    /** 会员权益列表 **/
    @JvmStatic
    @Composable
    fun MembersSection() {
        // spacedBy gives the same 8dp gap the checkout screen uses between benefits, but leaves no
        // trailing space after the last row.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            BenefitRow("🎁", R.string.vip_benefit_exclusive_title, R.string.vip_benefit_exclusive_desc)
            BenefitRow("🎧", R.string.vip_benefit_service_title, R.string.vip_benefit_service_desc)
            BenefitRow("💎", R.string.vip_benefit_future_title, R.string.vip_benefit_future_desc)
        }
    }

    /** 操作区：联系客服（会员状态里有客服地址时可用） **/
    @JvmStatic
    @Composable
    fun ActionSection() {
        // supportUrl is read from the same membership state flow, so the action switches between
        // enabled and disabled whenever that state changes.
        val supportUrl = MembershipManager.uiStateFlow.collectAsState().value.supportUrl
        val title = stringResource(R.string.vip_action_support)
        // The action is enabled only when supportUrl has a non-whitespace character; "" and "   "
        // both disable it. The same title is the row label and the title passed to showAgreement.
        SettingsActionItem(title, R.mipmap.ic_vip_support, supportUrl.isNotBlank()) {
            MembershipManager.showAgreement(title = title, url = supportUrl)
        }
    }
}

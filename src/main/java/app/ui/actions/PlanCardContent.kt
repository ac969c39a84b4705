/*
 * Lays out the inside of a membership plan card as a vertical stack: plan title, price with a
 * currency suffix, the struck-through original price and a one-line badge strip. The selected flag
 * switches the title, price and badge from white, sky blue and slate to amber tones, and it tints
 * the badge strip orange. The nullable overload below replaces any null text with an empty string
 * before delegating here.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnero.fastClick.R

@Composable
fun ColumnScope.PlanCardContent(
    title: String,
    selected: Boolean,
    originalPrice: String,
    price: String,
    badge: String
) {
    // SpaceBetween pins the top spacer to the top and the badge strip to the bottom, and it
    // spreads the free height evenly between the five children. The 14 dp spacer plus the 14 dp
    // padding puts the title at least 28 dp below the card's top edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = title,
            color = if (selected) Color(0xFFFFE0A3) else Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // Price followed by the currency suffix, aligned on the baseline side
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Center) {
            Text(
                text = price,
                color = if (selected) Color(0xFFFFB020) else Color(0xFF38BDF8),
                fontSize = 26.sp,
                fontWeight = FontWeight.Black
            )
            // The Row aligns bottom edges, so the 4 dp bottom padding lifts the 11 sp suffix
            // relative to the larger 26 sp price. The price and the suffix share one color rule.
            Text(
                text = stringResource(R.string.vip_currency_yuan_suffix),
                modifier = Modifier.padding(bottom = 4.dp),
                color = if (selected) Color(0xFFFFB020) else Color(0xFF38BDF8),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // originalPrice is the format argument of the vip_original_price string. This line stays
        // gray and struck through whether or not the card is selected.
        Text(
            text = stringResource(R.string.vip_original_price, originalPrice),
            color = Color(0xFF64748B),
            fontSize = 10.sp,
            style = TextStyle(textDecoration = TextDecoration.LineThrough)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    if (selected) Color(0xFFEA580C).copy(alpha = 0.2f) else Color(0xFF0F172A),
                    RoundedCornerShape(6.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // maxLines = 1 keeps a long badge to a single line in the fixed 24 dp strip, and any
            // text past the width is clipped.
            Text(
                text = badge,
                color = if (selected) Color(0xFFFFB020) else Color(0xFF64748B),
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/** The overload PlanCard calls with its nullable texts; a missing text shows empty. */
@JvmName("PlanCardContentOfNullable")
@Composable
fun ColumnScope.PlanCardContent(
    title: String?,
    selected: Boolean,
    originalPrice: String?,
    price: String?,
    badge: String
) = PlanCardContent(title.orEmpty(), selected, originalPrice.orEmpty(), price.orEmpty(), badge)

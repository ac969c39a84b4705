/*
 * Shows a full-screen tutorial page in Jetpack Compose: a top bar with a back arrow, then one
 * scrollable card that stacks four step images. TutorialActivityScreen owns the only shared state,
 * previewImage. Tapping an image inside TutorialSectionCard stores that item, which opens a Dialog
 * drawing the same image at full width, and dismissing the dialog clears it again. The system back
 * gesture and the arrow both call the same onBack callback. TutorialImagePreview draws both the
 * in-card thumbnail and the dialog image, and its compact flag switches the corner radius and
 * scaling.
 */
package com.solnero.fastClick.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.solnero.fastClick.R
import app.ui.theme.ThemeColors

class TutorialActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the window draws behind the status and navigation bars; the
        // statusBarsPadding and navigationBarsPadding modifiers below keep content clear of them.
        enableEdgeToEdge()
        // The TutorialContent built from this activity and 0 is cast to a composable function type
        // so that setContent accepts it as the root content.
        setContent(content = TutorialContent(this, 0) as @Composable () -> Unit)
    }
}

@Composable
fun TutorialActivityScreen(
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on context, so the four items and their getString lookups are rebuilt only when a
    // different Context is supplied; ordinary recompositions reuse the same list.
    val tutorialImages = remember(context) {
        listOf(
            TutorialImageItem(
                "tutorial_step_one",
                context.getString(R.string.tutorial_step_one_title),
                context.getString(R.string.tutorial_step_one_subtitle),
                R.mipmap.ic_perrrsion_1
            ),
            TutorialImageItem(
                "tutorial_step_two",
                context.getString(R.string.tutorial_step_two_title),
                context.getString(R.string.tutorial_step_two_subtitle),
                R.mipmap.ic_perrrsion_2
            ),
            TutorialImageItem(
                "tutorial_step_three",
                context.getString(R.string.tutorial_step_three_title),
                context.getString(R.string.tutorial_step_three_subtitle),
                R.mipmap.ic_perrrsion_3
            ),
            TutorialImageItem(
                "tutorial_step_four",
                context.getString(R.string.tutorial_step_four_title),
                context.getString(R.string.tutorial_step_four_subtitle),
                R.mipmap.ic_perrrsion_4
            )
        )
    }
    // Null means no dialog is shown. Because this uses remember rather than rememberSaveable, an
    // open preview is lost when the activity is recreated.
    var previewImage by remember { mutableStateOf<TutorialImageItem?>(null) }
    // Intercepts system back while this screen is composed and routes it to onBack, the same
    // action as the arrow button; while the dialog is open, the Dialog receives back first and
    // dismisses itself.
    BackHandler(onBack = onBack)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.secondaryColor),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With edge-to-edge enabled, this spacer takes the status bar's height so the 40dp top
            // bar starts below it.
            Spacer(modifier = Modifier.statusBarsPadding())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = ThemeColors.onSurfaceColor
                    )
                }

                // The weighted box takes all the width left between the back button and the
                // trailing spacer, and centers the title within that space.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.tutorial_title),
                        color = ThemeColors.onSurfaceColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // A fixed-width neighbour on the right, so the title box is bounded on both sides
                // and the title sits roughly mid-row.
                Spacer(modifier = Modifier.size(32.dp))
            }

            // navigationBarsPadding and the horizontal padding come after verticalScroll, so they
            // pad the scrolled content itself and the last item can scroll clear of the navigation
            // bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TutorialSectionCard(
                    title = stringResource(R.string.beginner_tutorial),
                    subtitle = stringResource(R.string.beginner_tutorial_desc),
                    items = tutorialImages,
                    onItemClick = { previewImage = it }
                )
                // Together with the 14dp spacedBy gap, this leaves 30dp below the card before the
                // navigation bar inset.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Full-size preview of the tapped tutorial image
        previewImage?.let { item ->
            Dialog(onDismissRequest = { previewImage = null }) {
                // compact = false gives 28dp corners and FillWidth scaling, so the whole image
                // spans the dialog width minus 4dp on each side.
                TutorialImagePreview(
                    item = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp),
                    compact = false
                )
            }
        }
    }
}

/**
 * Draws the title, the subtitle and then one compact preview per item, in list order, inside a
 * bordered card; onItemClick receives the tapped item. An empty list leaves only the two texts.
 */
@Composable
fun TutorialSectionCard(
    title: String,
    subtitle: String,
    items: List<TutorialImageItem>,
    onItemClick: (TutorialImageItem) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.onPrimaryColor),
        border = BorderStroke(1.dp, ThemeColors.tertiaryColor)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                color = ThemeColors.onSurfaceColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = subtitle,
                color = ThemeColors.onSurfaceColor,
                fontSize = 13.sp
            )
            // All items are composed at once rather than lazily, which is fine for four images.
            // clickable comes after fillMaxWidth, so the whole card width responds to taps.
            items.forEach { item ->
                TutorialImagePreview(
                    item = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) },
                    compact = true
                )
            }
        }
    }
}

/**
 * The caller's modifier sets the size and any click handling; the card shape clips the image
 * corners, and the dark container colour shows wherever the image does not cover the card.
 */
@Composable
fun TutorialImagePreview(
    item: TutorialImageItem,
    modifier: Modifier,
    compact: Boolean
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(if (compact) 20.dp else 28.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF0F172A))
    ) {
        Image(
            painter = painterResource(item.imageResId),
            contentDescription = item.title,
            modifier = Modifier.fillMaxWidth(),
            contentScale = if (compact) ContentScale.Crop else ContentScale.FillWidth
        )
    }
}

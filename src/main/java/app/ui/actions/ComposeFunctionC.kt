package app.ui.actions

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import com.solnero.fastClick.R

/**
 * Scope-less composable bodies (titles, icons, labels) behind the holders' shared static lambdas,
 * selected by [index]. Called as compiled: p1 is the Composer, p2 the changed flags.
 */
class ComposeFunctionC(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as ComposableLambda).invoke(p1 as Composer, p2 as Int)
        return Unit
    }

    @Composable
    private fun Content() {
        when (index) {
            // VIP checkout top bar: title and back icon on the dark bar.
            0 -> Text(stringResource(R.string.vip_topbar_title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            1 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color.White)
            // Bottom navigation: icon and label of Home, Scene and Mine (colours come from the bar item).
            17 -> Icon(Icons.Default.Home, contentDescription = null)
            18 -> Text(stringResource(R.string.nav_home))
            19 -> Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
            20 -> Text(stringResource(R.string.nav_scene))
            21 -> Icon(Icons.Default.Person, contentDescription = null)
            22 -> Text(stringResource(R.string.nav_mine))
            // Back icons of the detail pages' top bars.
            23, 29 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = ThemeColors.onSurfaceColor())
            // The pay-way chip of the membership dialog.
            24 -> Text(stringResource(R.string.vip_pay_alipay))
            // Scene switch confirmation dialog title.
            26 -> Text(stringResource(R.string.scene_dialog_title))
            // Titles of the feedback and settings pages.
            27 -> Text(stringResource(R.string.feedback), color = ThemeColors.onSurfaceColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            28 -> Text(stringResource(R.string.settings), color = ThemeColors.onSurfaceColor(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // No caller reads a holder field of the other indices: they draw nothing.
            else -> {}
        }
    }
}

/** StateSetter as a Kotlin `() -> Unit`, for Compose click slots. */
fun StateAction(state: androidx.compose.runtime.MutableState<*>, variant: Int): () -> Unit {
    val setter = StateSetter(state, variant)
    return { setter.invoke() }
}

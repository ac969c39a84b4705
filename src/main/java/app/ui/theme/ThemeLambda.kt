/*
 * Builds callbacks for the UI: a composable overlay that shows a tutorial image over a dimmed
 * backdrop, a drag handler that updates one action's endpoint through the view model, and a fold
 * step that fills an array with coroutine context elements. The fold step writes at index.element
 * and then increments it. The array therefore needs a slot for every folded element, and the
 * IntRef ends equal to the number stored.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnero.fastClick.data.ClickAction
import com.solnero.fastClick.ui.AutoClickViewModel
import com.solnero.fastClick.ui.ClickEndpointClamp
import com.solnero.fastClick.ui.TutorialImageItem
import com.solnero.fastClick.ui.TutorialImagePreview
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.IntRef

// Dimmed full-screen preview of a tutorial image; tapping the backdrop dismisses it
internal fun tutorialPreviewOverlay(
    aiPageState: MutableState<AiPageState>,
    tutorialPreviewImage: TutorialImageItem,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.86f))
            .clickable { aiPageState.value = aiPageState.value.copy(previewImage = null) },
        contentAlignment = Alignment.Center,
    ) {
        // The empty clickable consumes taps on the image, so only taps on the backdrop clear
        // previewImage and dismiss the overlay.
        TutorialImagePreview(
            tutorialPreviewImage,
            Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clickable { },
            false,
        )
    }
}

// Moves the endpoint of the given action to the dragged position
internal fun actionEndpointUpdater(
    viewModel: AutoClickViewModel,
    action: ClickAction,
): (Float, Float) -> Unit = { x, y ->
    val clickActionId = action.id
    viewModel.updateActionById(
        ClickEndpointClamp(x, y),
        clickActionId,
    )
}

// Stores each folded element at the next free index
internal fun elementCollector(
    elements: Array<CoroutineContext?>,
    index: IntRef,
): (Unit, CoroutineContext.Element) -> Unit = { _, element ->
    elements[index.element++] = element
}

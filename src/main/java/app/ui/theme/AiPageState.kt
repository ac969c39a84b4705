package app.ui.theme

import com.solnero.fastClick.ui.TutorialImageItem

/** Tutorial page state: the image shown full screen, or null when no preview is open. */
data class AiPageState(val previewImage: TutorialImageItem? = null)

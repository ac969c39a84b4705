package app.ui.theme

import androidx.compose.material3.Typography

/** Material's default type scale, used by MyApplicationTheme. */
val Typography = Typography()

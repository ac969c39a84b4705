/*
 * Shows the page named by the extra_title and extra_url intent extras in Compose. A missing extra
 * becomes an empty string before reaching LegalWebContent.
 */
package com.solnero.fastClick.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

class LegalWebActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val title = intent.getStringExtra("extra_title").orEmpty()
        val url = intent.getStringExtra("extra_url").orEmpty()
        setContent(content = LegalWebContent(title, url, this, 0) as @Composable () -> Unit)
    }
}

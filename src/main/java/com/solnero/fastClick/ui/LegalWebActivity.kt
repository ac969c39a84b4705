package com.solnero.fastClick.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class LegalWebActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Missing extras become empty strings, so LegalWebContent never receives a null title or
        // url.
        val title = intent.getStringExtra("extra_title").orEmpty()
        val url = intent.getStringExtra("extra_url").orEmpty()
        setContent {
            LegalWebContent(title = title, url = url, activity = this)
        }
    }
}

/*
 * Shows a web page full screen beneath a header row that holds a close button and the title.
 * BoxPage stacks the header, a divider and an AndroidView hosting a WebView in a Column.
 * LegalWebPage adds a BackHandler and delegates to BoxPage. The factory builds the WebView once.
 * The update block calls loadUrl with the current url whenever Compose runs it, which includes the
 * first composition.
 */
@file:JvmName("LegalWebKt")

package com.solnero.fastClick.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.ThemeColors

// 内嵌网页：顶部栏带返回按钮，下方为 WebView
@Composable
fun BoxPage(title: String, url: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.secondaryColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // statusBarsPadding pushes the header below the system status bar, so the close button
        // stays tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = ThemeColors.onSurfaceColor)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(title, color = ThemeColors.onSurfaceColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Divider(color = ThemeColors.tertiaryColor)
        // weight(1f) gives the WebView all the height left over after the header and divider, and
        // navigationBarsPadding keeps its content clear of the navigation bar.
        AndroidView(
            factory = {
                WebView(it).apply {
                    // Setting a plain WebViewClient keeps link navigation inside this WebView
                    // instead of handing URLs to an external browser.
                    webViewClient = WebViewClient()
                    settings.apply {
                        // JavaScript and DOM storage are turned on so that pages relying on
                        // scripts or localStorage can render.
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .navigationBarsPadding(),
            update = { it.loadUrl(url) }
        )
    }
}

@Composable
fun LegalWebPage(
    title: String,
    url: String,
    onBack: () -> Unit
) {
    // With enabled set to false, this handler does not intercept the system back press. In this
    // file, the close button is the only path to onBack.
    BackHandler(enabled = false, onBack = onBack)
    BoxPage(title = title, url = url, onBack = onBack)
}

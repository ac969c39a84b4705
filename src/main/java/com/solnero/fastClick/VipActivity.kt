package com.solnero.fastClick

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.actions.VipActivityContent

/** The VIP page: plans, benefits, comparison matrix, pay way, price and the buy button. */
class VipActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = VipActivityContent(this, 0) as @Composable () -> Unit)
    }
}

package com.solnero.fastClick.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import app.ui.actions.LocalizedStrings
import com.solnero.fastClick.R

class AutoClickService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        // The controller gets the service only after the connection exists.
        AutoClickController.setAccessibilityService(this)
        // 确认服务启动
        Toast.makeText(this, LocalizedStrings.getStringForCurrentLocale(R.string.service_started_toast), Toast.LENGTH_SHORT).show()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Cleared before the toast so the controller stops using the service once the system
        // unbinds it.
        AutoClickController.setAccessibilityService(null)
        // 确认服务停止
        Toast.makeText(this, LocalizedStrings.getStringForCurrentLocale(R.string.service_stopped_toast), Toast.LENGTH_SHORT).show()
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // 目前不需要处理事件，可以留空
    }

    override fun onInterrupt() {
        // 服务中断时的处理
    }

    override fun onDestroy() {
        // Cleared again here as well as in onUnbind, so the controller never keeps a destroyed
        // service.
        AutoClickController.setAccessibilityService(null)
        super.onDestroy()
    }
}

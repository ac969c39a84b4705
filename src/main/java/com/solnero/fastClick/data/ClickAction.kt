package com.solnero.fastClick.data

import java.util.UUID

/**
 * The default id is a fresh random UUID per instance, so two default-built actions never share an
 * id.
 */
data class ClickAction(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val x: Float = 500f,              // 点击X坐标 / 滑动起始X
    val y: Float = 1000f,             // 点击Y坐标 / 滑动起始Y
    val actionType: String = "click", // click, long_press, swipe, drag
    val durationMs: Long = 50,        // 执行耗时/时长(ms)
    val endX: Float = 500f,           // 滑动/拖拽结束X
    val endY: Float = 1000f,          // 滑动/拖拽结束Y
    val delayMs: Long = 0,           // 动作执行前置延迟
    val repeatCount: Int = 1,         // 循环执行此动作的次数
    val repeatIntervalMs: Long = 500  // 循环执行间隔(ms)
)

/** For callers that name the action label, its type type and its duration duration. */
fun ClickAction(label: String, x: Float, y: Float, type: String = "click", endX: Float = x, endY: Float = y, duration: Long = 50) =
    ClickAction(name = label, x = x, y = y, actionType = type, durationMs = duration, endX = endX, endY = endY)


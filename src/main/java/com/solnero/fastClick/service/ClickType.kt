package com.solnero.fastClick.service

/** The gestures the recorder bar can add (RecorderGestureOption.mode). */
enum class ClickType {
    SINGLE,
    DOUBLE,
    LONG_PRESS,
    SWIPE,
}

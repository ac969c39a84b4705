package com.solnero.fastClick

import android.app.Application

class FastClickApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: FastClickApp
            private set

        val app: FastClickApp
            get() = instance
    }
}

/*
 * Gives code that is not the app class one access point to the running FastClickApp instance.
 */
package app.ui.actions

import com.solnero.fastClick.FastClickApp

object AppHolder {
    val app: FastClickApp
        get() = FastClickApp.instance
}

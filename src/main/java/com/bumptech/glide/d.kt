package com.bumptech.glide

import io.reactivex.plugins.RxJavaPlugins

/** RxJava 2's global error hook under the short machine name AppCore calls. */
object d {
    @JvmStatic
    fun i(error: Throwable) = RxJavaPlugins.onError(error)
}

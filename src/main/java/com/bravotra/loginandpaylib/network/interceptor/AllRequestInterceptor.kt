/*
 * Adds every header held in the LoginEntry singleton's property to each outgoing OkHttp request,
 * then lets the chain continue with the rebuilt request.
 */
package com.bravotra.loginandpaylib.network.interceptor

import com.bravotra.loginandpaylib.LoginEntry
import okhttp3.Interceptor
import okhttp3.Response

class AllRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for (entry in LoginEntry.getInstance().property.header) {
            // addHeader appends instead of replacing, so a name the request already carries ends
            // up sent twice.
            builder.addHeader(entry.key, entry.value)
        }

        return chain.proceed(builder.build())
    }
}

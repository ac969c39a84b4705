package com.bravotra.loginandpaylib.network.interceptor

import com.bravotra.loginandpaylib.LoginEntry
import okhttp3.e0_2
import okhttp3.f0_2
import okhttp3.v0_2

class AllRequestInterceptor : f0_2 {
    override fun intercept(chain: e0_2): v0_2 {
        val builder = chain.request().newBuilder()
        for (entry in LoginEntry.getInstance().property.header) {
            builder.addHeader(entry.key, entry.value)
        }

        return chain.proceed(builder.build())
    }
}

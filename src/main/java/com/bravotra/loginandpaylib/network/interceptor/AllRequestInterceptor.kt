package com.bravotra.loginandpaylib.network.interceptor

import com.bravotra.loginandpaylib.LoginEntry
import okhttp3.e0_2
import okhttp3.f0_2
import okhttp3.v0_2

class AllRequestInterceptor : f0_2 {
    override fun intercept(chain: e0_2): v0_2 {
        val request_ = chain.request().a()
        for (entry_ in LoginEntry.getInstance().property.header) {
            request_.c.a(entry_.key, entry_.value)
        }

        val response_ = chain.proceed(request_.a())
        return response_
    }
}

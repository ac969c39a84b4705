package com.bravotra.loginandpaylib.network.interceptor

import com.bravotra.loginandpaylib.LoginEntry
import okhttp3.Interceptor
import okhttp3.Response

class AllRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request_ = chain.request().a()
        for (entry_ in LoginEntry.getInstance().property.header) {
            request_.c.a(entry_.key, entry_.value)
        }

        val response_ = chain.proceed(request_.a())
        return response_
    }
}

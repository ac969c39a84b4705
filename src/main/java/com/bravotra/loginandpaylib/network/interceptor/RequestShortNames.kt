package com.bravotra.loginandpaylib.network.interceptor

import okhttp3.Request

// OkHttp's request members under the short machine names AllRequestInterceptor calls:
// a() = newBuilder(), c = the header list, c.a(name, value) = addHeader, a() = build().
internal fun Request.a(): Request.Builder = newBuilder()
internal val Request.Builder.c: Request.Builder get() = this
internal fun Request.Builder.a(name: String, value: String): Request.Builder = addHeader(name, value)
internal fun Request.Builder.a(): Request = build()

package okhttp3

// OkHttp's types under their short machine names.
typealias f0_2 = Interceptor
typealias e0_2 = Interceptor.Chain
typealias v0_2 = Response

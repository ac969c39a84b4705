package app.api

/** A failed request as the API layer hands it on: its cause, a code and a message for the user. */
class ApiError(cause: Throwable, @JvmField val code: Int) : Exception(cause) {
    override var message: String? = null
}

/** A failure the server answered with its own [code]. */
class ApiException(@JvmField val code: Int, message: String?) : RuntimeException(message)

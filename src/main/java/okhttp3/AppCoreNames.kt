package okhttp3

// OkHttp's types under the short machine names AppCore uses.
typealias a1_2 = Route
typealias p0_2 = Request
typealias b_2 = Authenticator

/** The last OkHttp role AppCore takes; no member of it is called. */
interface q

/** HttpUrl's hex digits for percent-escapes (private there). */
object d0_2 {
    @JvmField
    val k = "0123456789ABCDEF".toCharArray()
}

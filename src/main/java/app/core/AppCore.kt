/*
 * Gathers many small library callbacks into one class, where the integer kind picks the behaviour
 * of applyDataSource, toString and construct, and most other members are fixed no-ops or one-line
 * factories. The companion holds process-wide state: a lazily built singleton, a HandlerThread
 * with its SqlWorkHandler, and the pendingValue/savedValue pair that requestAndClear updates after
 * waiting on lock. getInstance has to run before requestAndClear, which dereferences workHandler
 * with !!. uploadReport copies a ReportRequestSource into a request, hands it to a ReportWorker
 * thread, polls DataReportClient.lastResult and maps the answer into ReportData. The companion
 * also has percent-encoding, percent-decoding and query-string split/join helpers built on Okio
 * Buffer.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.widget.Toast

import app.api.ApiError
import app.api.ApiException
import app.bitmap.ByteBufferMediaSource
import app.bitmap.DecodeCallbacks
import app.bitmap.RetrieverInitializer
import app.cache.DiskCache
import app.config.ReportData
import app.config.ReportRequestSource
import app.engine.LockedResource
import app.load.ResourceEncoder
import app.pool.Factory
import app.pool.Resetter
import app.recycle.BitmapPool
import app.report.ReportUploader
import app.rpc.DataReportClient
import app.rpc.ReportWorker

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bravotra.loginandpaylib.LoginEntry
import com.bravotra.loginandpaylib.config.LoginType
import com.bravotra.loginandpaylib.listener.OnLoginListener
import com.google.gson.internal.ObjectConstructor
import com.google.gson.JsonParseException
import com.solnero.fastClick.FastClickApp
import com.solnero.fastClick.membership.MembershipManager
import com.solnero.fastClick.membership.MembershipPayListener
import com.solnero.fastClick.membership.OpenIdSyncListener

import io.reactivex.Observable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.text.ParseException
import java.util.concurrent.ConcurrentHashMap

import javax.net.ssl.SSLHandshakeException

import okhttp3.internal.parseHexDigit

import okio.Buffer


import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

/**
 * Shared implementation of many small callbacks; the behaviour of several members depends on [kind].
 */
class AppCore(val kind: Int) : Resetter, ReportUploader, ObjectConstructor<Any>, OnLoginListener, Factory, BitmapPool, DiskCache,
    Function<Any?, Any?>, () -> Any?, Predicate<Any?>, Consumer<Any?>, Action, DecodeCallbacks, RetrieverInitializer, Authenticator,
    ResourceEncoder
{
    // The manager argument is ignored, and this constructor always yields kind 8.
    constructor(manager: MembershipManager) : this(8)

    /**
     * Builds a data report request from [source], sends it on a worker thread and waits for the result.
     */
    @Throws(InterruptedException::class)
    fun uploadReport(source: ReportRequestSource?): ReportData? {
        // The request object is always allocated, but it is used only when source is non-null.
        val newRequest = DataReportRequest()
        val request: DataReportRequest?
        if (source == null) {
            // A null source gives a null request, so no worker starts and the method returns null
            // further down.
            request = null
        } else {
            newRequest.os = source.os
            newRequest.rpcVersion = source.rpcVersion
            newRequest.bizType = "1"
            // The map is attached to the request before it is filled, so entries written through
            // the local map and through bizData land in the same request.
            val map = HashMap<String, String>()
            newRequest.bizData = map
            map["apdid"] = source.apdid
            newRequest.bizData["apdidToken"] = source.apdidToken
            newRequest.bizData["umidToken"] = source.umidToken
            newRequest.bizData["dynamicKey"] = source.dynamicKey
            newRequest.deviceData = source.deviceData
            request = newRequest
        }
        // reportClient must be assigned beforehand, because the !! throws even when source is
        // null.
        val client = reportClient!!
        val dataReportResult: DataReportResult?
        if (request == null) {
            dataReportResult = null
        } else {
            // When service is null, no worker runs and lastResult is not reset, so the read below
            // sees whatever lastResult currently holds.
            if (client.service != null) {
                // Cleared first so that the poll loop waits for this call's result and not an
                // older one.
                DataReportClient.lastResult = null
                Thread(ReportWorker(12, client, request)).start()
                // Poll every 50 ms until the worker thread has stored a result or the time budget is spent.
                var remaining = 300000
                // remaining goes 300000, 299950, …, 0, which is 6001 sleeps of 50 ms (about 300 s)
                // before it drops to -50 and the loop ends; an interrupt during sleep propagates
                // as InterruptedException.
                while (DataReportClient.lastResult == null && remaining >= 0) {
                    Thread.sleep(50L)
                    remaining -= 50
                }
            }
            dataReportResult = DataReportClient.lastResult
        }
        // These defaults survive only for fields the result does not overwrite; for example, apse
        // stays "" unless apse_degrade is present.
        val data = ReportData()
        data.success = false
        data.resultCode = ""
        data.apse = ""
        // A missing result returns null, not the default ReportData built just above.
        if (dataReportResult == null) {
            return null
        }
        data.success = dataReportResult.success
        data.resultCode = dataReportResult.resultCode
        val resultData: Map<String, String>? = dataReportResult.resultData
        if (resultData != null) {
            data.apdid = resultData["apdid"]
            data.apdidToken = resultData["apdidToken"]
            data.dynamicKey = resultData["dynamicKey"]
            data.timeInterval = resultData["timeInterval"]
            data.deviceFeatures = resultData["webrtcUrl"]
            data.reserved = ""
            val drmSwitch = resultData["drmSwitch"]
            // Single characters are taken by position: for "1,0", drm becomes "1" and fix becomes
            // "0"; for "1", only drm is set.
            if (!drmSwitch.isNullOrBlank()) {
                if (drmSwitch.length >= 1) {
                    data.drm = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    data.fix = "" + drmSwitch[2]
                }
            }
            // containsKey is used, so a present key whose value is null sets apse to null, while
            // an absent key leaves it "".
            if (resultData.containsKey("apse_degrade")) {
                data.apse = resultData["apse_degrade"]
            }
        }
        return data
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var identifierSupported: Boolean = false

        @JvmField
        var workCallback: SqlWorkCallback? = null

        @JvmField
        var workThread: HandlerThread? = null

        @JvmField
        var workHandler: SqlWorkHandler? = null

        @JvmField
        var pendingValue: String? = null

        @JvmField
        var savedValue: String? = null

        @Volatile
        @JvmField
        var instance: AppCore? = null

        @Volatile
        @JvmField
        var membershipManager: MembershipPayListener? = null

        @JvmField
        var sharedInstance: AppCore? = null

        @JvmField
        var reportClient: DataReportClient? = null

        /**
         * requestAndClear waits on this monitor; only a notify on this same object ends that wait
         * before the two-second limit.
         */
        @JvmField
        val lock: Any = Any()

        @JvmStatic
        fun getInstance(ctx: Context): AppCore? {
            // Double-checked creation; appContext is refreshed under the lock on every first-time
            // path.
            if (instance == null) {
                synchronized(AppCore::class.java) {
                    appContext = ctx.applicationContext
                    // Checked again under the lock, so two first callers make one instance.
                    if (instance == null) instance = AppCore(0)
                }
            }
            // A non-null membershipManager marks that the work thread, handler and identifier
            // check are already set up.
            if (membershipManager == null) {
                synchronized(AppCore::class.java) {
                    // Another caller may have started the work thread while this one waited.
                    if (membershipManager != null) return instance
                    appContext = ctx.applicationContext
                    val thread = HandlerThread("SqlWorkThread")
                    workThread = thread
                    thread.start()
                    // HandlerThread.getLooper blocks until the started thread has prepared its
                    // looper, so start must come first.
                    val looper: Looper = thread.looper
                    workHandler = SqlWorkHandler(looper)
                    val context = appContext
                    val manager = MembershipPayListener(5)
                    manager.context = context
                    membershipManager = manager
                    checkIdentifierSupport()
                }
            }
            return instance
        }

        /**
         * Posts a request of [requestType] to the work thread and waits up to two seconds for its answer.
         */
        @JvmStatic
        fun requestAndClear(requestType: Int) {
            // Object.wait needs the monitor held; wait releases it while blocked so the answering
            // side can take it.
            synchronized(lock) {
                val message: Message = workHandler!!.obtainMessage()
                message.what = 11
                val bundle = Bundle()
                bundle.putInt("type", requestType)
                // Only types 1 and 2 carry an appid entry, and its value is null.
                if (requestType == 1 || requestType == 2) {
                    bundle.putString("appid", null)
                }
                message.data = bundle
                workHandler!!.sendMessage(message)
                val uptimeMillis = SystemClock.uptimeMillis()
                try {
                    (lock as Object).wait(2000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Elapsed time under 2000 ms is treated as an answer; on timeout, pendingValue is
                // left untouched. An interrupt also ends the wait early and passes this check.
                if (SystemClock.uptimeMillis() - uptimeMillis < 2000L) {
                    // Type 0 moves pendingValue into savedValue and clears it; types 1, 2 and 4
                    // only clear it; any other type changes neither field.
                    when (requestType) {
                        0 -> {
                            savedValue = pendingValue
                            pendingValue = null
                        }
                        1 -> {
                            if (pendingValue != null) {
                                pendingValue = null
                            }
                        }
                        2 -> {
                            if (pendingValue != null) {
                                pendingValue = null
                            }
                            pendingValue = null
                        }
                        4 -> pendingValue = null
                    }
                }
            }
        }

        @JvmStatic
        fun checkIdentifierSupport() {
            // The property is read by reflection on the hidden SystemProperties class; any failure
            // yields "0", and a missing property yields "unknown", so only an exact "1" sets
            // identifierSupported to true.
            var result: String?
            try {
                try {
                    val clazz = Class.forName("android.os.SystemProperties")
                    result = clazz.getMethod("get", String::class.java, String::class.java)
                        .invoke(clazz, "persist.sys.identifierid.supported", "unknown") as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = "0"
                }
            } catch (e: Throwable) {
                result = "0"
            }
            identifierSupported = "1" == result
        }

        /**
         * Percent-encodes [input] between [startIndex] and [endIndex]; each set bit of [defaultMask]
         * replaces an argument or option by its default (1: start 0, 2: end at length, 8: no already
         * encoded escapes, 16: lenient escapes, 32: plus is not a space, 64: no unicode allowed).
         */
        @JvmStatic
        fun percentEncode(
            input: String,
            startIndex: Int,
            encodeSet: String,
            endIndex: Int,
            defaultMask: Int
        ): String {
            // The flag bits are inverted: a set bit turns an option off. For example, mask 3 with
            // input "a b" and encodeSet " " keeps "a", encodes the space and returns "a%20b".
            val start = if ((defaultMask and 1) != 0) 0 else startIndex
            val end = if ((defaultMask and 2) != 0) input.length else endIndex
            val alreadyEncoded = (defaultMask and 8) == 0
            val strict = (defaultMask and 0x10) == 0
            val plusIsSpace = (defaultMask and 0x20) == 0
            val unicodeAllowed = (defaultMask and 0x40) == 0
            var i = start
            while (i < end) {
                val codePoint = input.codePointAt(i)
                // A code point is kept as it is only if it is printable ASCII (or unicode is
                // allowed), is not in encodeSet, is not a '%' that must be encoded, and is not a
                // '+' that must be escaped.
                if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed) &&
                    !encodeSet.contains(codePoint.toChar()) &&
                    (codePoint != 37 || alreadyEncoded && (!strict || isPercentEscaped(input, i, end))) &&
                    (codePoint != 43 || !plusIsSpace)
                ) {
                    i += Character.charCount(codePoint)
                    continue
                }
                // The slow path copies the untouched prefix, then reprocesses from the first
                // character that needs work to the end.
                val out = Buffer()
                out.writeUtf8(input, start, i)
                var utf8Buffer: Buffer? = null
                while (i < end) {
                    val current = input.codePointAt(i)
                    // For already-encoded input, tab, LF, FF and CR are dropped entirely: nothing
                    // is written, but i still advances.
                    if (!alreadyEncoded || (current != 9 && current != 10 && current != 12 && current != 13)) {
                        if (current == 43 && plusIsSpace) {
                            // A '+' is written as '+' when the input is already encoded, and as
                            // %2B otherwise.
                            out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                        } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed) &&
                            !encodeSet.contains(current.toChar()) &&
                            (current != 37 || alreadyEncoded && (!strict || isPercentEscaped(input, i, end)))
                        ) {
                            out.writeUtf8CodePoint(current)
                        } else {
                            // The scratch buffer is created lazily and fully drained after each
                            // code point, so it is empty for the next one.
                            if (utf8Buffer == null) {
                                utf8Buffer = Buffer()
                            }
                            utf8Buffer.writeUtf8CodePoint(current)
                            while (!utf8Buffer.exhausted()) {
                                val readByte = utf8Buffer.readByte()
                                out.writeByte(37)
                                // Each UTF-8 byte becomes '%' plus the DIGITS entries for its high
                                // and low nibble; byte 0xC3 uses indices 12 and 3.
                                out.writeByte(HexDigits.DIGITS[(readByte.toInt() and 0xff) shr 4 and 0xf].code)
                                out.writeByte(HexDigits.DIGITS[readByte.toInt() and 0xf].code)
                            }
                        }
                    }
                    i += Character.charCount(current)
                }
                return out.readUtf8()
            }
            // Fast path: when nothing needed encoding, the plain substring is returned without
            // building a Buffer.
            return input.substring(start, end)
        }

        @JvmStatic
        fun isPercentEscaped(input: String, pos: Int, limit: Int): Boolean {
            // True only when three characters '%', hex, hex fit before limit; for "%2F" at pos 0
            // with limit 3, last is 2, which is below 3.
            val last = pos + 2
            return last < limit && input[pos] == '%' && input[pos + 1].parseHexDigit() != -1 &&
                input[last].parseHexDigit() != -1
        }

        /**
         * Decodes percent escapes in [input]; bits of [defaultMask] select defaults
         * (1: start 0, 2: end at length, 4: '+' stays as it is).
         */
        @JvmStatic
        fun decodePercentEscapes(input: String, startIndex: Int, endIndex: Int, defaultMask: Int): String {
            val start = if ((defaultMask and 1) != 0) 0 else startIndex
            val end = if ((defaultMask and 2) != 0) input.length else endIndex
            // Bit 4 set keeps '+' literal; clear, '+' decodes to a space.
            val plusIsSpace = (defaultMask and 4) == 0
            var i = start
            while (i < end) {
                val c = input[i]
                if (c != '%' && (c != '+' || !plusIsSpace)) {
                    i++
                    continue
                }
                val out = Buffer()
                out.writeUtf8(input, start, i)
                while (i < end) {
                    val codePoint = input.codePointAt(i)
                    // Both hex digits must lie before end; a truncated or non-hex escape falls
                    // through, and the '%' is copied literally.
                    if (codePoint == 37 && i + 2 < end) {
                        val high = input[i + 1].parseHexDigit()
                        val low = input[i + 2].parseHexDigit()
                        if (high != -1 && low != -1) {
                            // Raw bytes are written, so a split sequence such as %C3%A9
                            // reassembles into one character at readUtf8.
                            out.writeByte((high shl 4) + low)
                            // Skips the '%' and both hex digits, three characters in all.
                            i = Character.charCount(codePoint) + i + 2
                            continue
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        out.writeByte(32)
                        i++
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }
                return out.readUtf8()
            }
            // With no '%' (and no '+' to translate), the range is returned unchanged.
            return input.substring(start, end)
        }

        /**
         * Splits a query string into alternating names and values; a missing value is null.
         */
        @JvmStatic
        fun splitQueryParameters(paramsList: String): ArrayList<String?> {
            // Example: "a=1&b&c=" gives [a, 1, b, null, c, ""]; the empty string gives ["", null].
            val result = ArrayList<String?>()
            var pos = 0
            // Using <= means a trailing '&' still produces a final empty name paired with null.
            while (pos <= paramsList.length) {
                var end = paramsList.indexOf('&', pos)
                if (end == -1) {
                    end = paramsList.length
                }
                val eq = paramsList.indexOf('=', pos)
                // An '=' found after the next '&' belongs to a later pair, so this pair is treated
                // as a name without a value.
                if (eq != -1 && eq <= end) {
                    result.add(paramsList.substring(pos, eq))
                    result.add(paramsList.substring(eq + 1, end))
                } else {
                    result.add(paramsList.substring(pos, end))
                    result.add(null)
                }
                pos = end + 1
            }
            return result
        }

        @JvmStatic
        fun appendQueryParameters(builder: StringBuilder, list: List<String?>) {
            // The list must hold name/value pairs, so an odd size makes list[i + 1] throw. For
            // example, [a, 1, b, null] becomes "a=1&b".
            for (i in 0 until list.size step 2) {
                val name: String? = list[i]
                val value: String? = list[i + 1]
                if (i > 0) {
                    builder.append('&')
                }
                builder.append(name)
                if (value != null) {
                    builder.append('=')
                    builder.append(value)
                }
            }
        }
    }

    override fun onDecodeStarted() {
    }

    override fun store(key: Key, writer: Writer) {
    }

    override fun accept(value: Any?) {
        // Any non-Throwable value fails the cast; throwables go to the global RxJavaPlugins error
        // handler wrapped as not implemented.
        val throwable = value as Throwable
        RxJavaPlugins.onError(OnErrorNotImplementedException(throwable))
    }

    // Maps a failure to an ApiError code: HttpException and UnknownHostException give 1000,
    // ApiException keeps its own code, parse failures give 1001, and connect, SSL handshake and
    // connect-timeout failures give 1002, 1003 and 1004, with anything else getting 1005. The
    // result is an Observable that emits only that error.
    override fun apply(value: Any): Any {
        val throwable = value as Throwable
        val error: ApiError
        if (throwable is HttpException) {
            error = ApiError(throwable, 1000)
            throwable.code()
            error.message = "网络错误"
        } else if (throwable is ApiException) {
            error = ApiError(throwable, throwable.code)
            error.message = throwable.message
        } else if (throwable !is JsonParseException && throwable !is JSONException && throwable !is ParseException) {
            if (throwable is ConnectException) {
                error = ApiError(throwable, 1002)
                error.message = "连接失败"
            } else if (throwable is SSLHandshakeException) {
                error = ApiError(throwable, 1003)
                error.message = "证书验证失败"
            } else if (throwable is ConnectTimeoutException) {
                error = ApiError(throwable, 1004)
                error.message = "连接超时"
            } else if (throwable is UnknownHostException) {
                error = ApiError(throwable, 1000)
                error.message = "网络错误"
            } else {
                error = ApiError(throwable, 1005)
                error.message = "未知错误"
            }
        } else {
            error = ApiError(throwable, 1001)
            error.message = "解析错误"
        }
        return Observable.error<Any>(error)
    }

    // Returning null tells OkHttp not to retry the request with credentials after an
    // authentication challenge.
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    // No reuse takes place: every request allocates a new bitmap, and release recycles
    // immediately.
    override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun create(): Any {
        return LockedResource()
    }

    // Kind 24 expects a ByteBuffer wrapped in ByteBufferMediaSource; every other kind expects a
    // ParcelFileDescriptor, and a mismatched type throws ClassCastException.
    override fun applyDataSource(retriever: MediaMetadataRetriever, data: Any?) {
        when (this.kind) {
            24 -> {
                val buffer = data as ByteBuffer
                retriever.setDataSource(ByteBufferMediaSource(buffer))
            }
            else -> {
                retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    // The GIF bytes are written through a read-only view with its own position, so the drawable's
    // buffer position is not moved; an IOException returns false, while cast failures still throw.
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        return try {
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (exception: IOException) {
            false
        }
    }

    override fun reset(item: Any?) {
    }

    override fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    // Every lookup misses, and store keeps nothing, so this disk cache never returns a file.
    override fun lookup(key: Key): File? {
        return null
    }

    override fun trim(level: Int) {
    }

    override fun clear() {
    }

    // MembershipManager.app must be set, otherwise UninitializedPropertyAccessException is thrown
    // before the toast.
    override fun onCancel(loginType: LoginType) {
        val app: FastClickApp = MembershipManager.app
            ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
        Toast.makeText(app, "Login canceled.", Toast.LENGTH_SHORT).show()
    }

    // On success, user info is synced only when app is set and isReady reports true, and no toast
    // is shown; on failure, app must be set for the toast.
    override fun onLoginResult(loginType: LoginType, isSuccess: Boolean) {
        if (isSuccess) {
            if (MembershipManager.app != null && MembershipManager.isReady()) {
                LoginEntry.getInstance().initUserInfo(OpenIdSyncListener(true))
            }
            return
        }
        val app: FastClickApp = MembershipManager.app
            ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")
        Toast.makeText(app, "Login did not complete. Please try again.", Toast.LENGTH_SHORT).show()
    }

    override fun onDecoded(bitmap: Bitmap, pool: BitmapPool) {
    }

    // SOURCE tells Glide to cache the original data instead of transformed output.
    override fun encodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun run() {
    }

    // Delegates to the empty run, so invoke returns Unit.
    override fun invoke(): Any = run()

    // Rejects every value, so a filter using this predicate passes nothing.
    override fun test(value: Any): Boolean {
        return false
    }

    // Only kind 15 gets a fixed name; all other kinds use the default identity string.
    override fun toString(): String {
        return when (this.kind) {
            15 -> "EmptyAction"
            else -> super.toString()
        }
    }

    // Every call returns a new empty collection: kind 4 a LinkedHashSet, kind 5 an ArrayList, kind
    // 6 a ConcurrentHashMap, and any other kind an insertion-ordered LinkedHashMap.
    override fun construct(): Any {
        return when (this.kind) {
            4 -> LinkedHashSet<Any?>()
            5 -> ArrayList<Any?>()
            6 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }
}

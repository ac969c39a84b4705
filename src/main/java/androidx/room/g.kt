/*
 * Small standalone helpers with no shared state: protobuf size sums, Compose vector path steps,
 * StringBuilder appends, a SQLite error thrower and a resource closer. The path helpers chain
 * together: c, d and o each start a new PathBuilder at an absolute point, and the PathBuilder
 * extensions add segments to it. Of those extensions, g, p and q also close the subpath and return
 * the builder's accumulated node list.
 */
@file:JvmName("g")

package androidx.room

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.sqlite.throwSQLiteException
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.tencent.mm.opensdk.utils.Log
import kotlin.jvm.internal.ReflectionFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Adds b and c to the varint byte size of this value; 300 needs two bytes, so 300.a(3, 4) is 9.
 */
fun Int.a(b: Int, c: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(this) + b + c

/**
 * Adds b, c and d to the encoded tag size for field number this; field 1 takes one byte, so 1.b(2,
 * 3, 4) is 10.
 */
fun Int.b(b: Int, c: Int, d: Int): Int = CodedOutputStream.computeTagSize(this) + b + c + d

fun c(x0: Float, y0: Float): PathBuilder = PathBuilder().apply {
    moveTo(x0, y0)
}

fun d(
    x0: Float,
    y0: Float,
    dx1: Float,
    dy1: Float,
): PathBuilder = PathBuilder().apply {
    moveTo(x0, y0)
    lineToRelative(dx1, dy1)
}

/**
 * Appends to the caller's builder and returns the builder's whole content, not just the name; a
 * class with no canonical name, such as an anonymous one, appends the text null.
 */
fun Class<*>.e(sb: StringBuilder): String {
    sb.append(canonicalName)
    return sb.toString()
}

/**
 * Appends the string form of the KClass created for clazz and returns the builder's whole content.
 */
fun ReflectionFactory.f(clazz: Class<*>, sb: StringBuilder): String {
    sb.append(createKotlinClass(clazz))
    return sb.toString()
}

fun PathBuilder.g(
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float,
): List<PathNode> {
    lineToRelative(dx1, dy1)
    lineToRelative(dx2, dy2)
    close()
    return nodes
}

/**
 * Declared Nothing so callers can use it where a value is expected; control never returns from
 * here.
 */
fun h(errorCode: Int, message: String): Nothing {
    throwSQLiteException(errorCode, message)
}

/**
 * Draws to the absolute point (x1, y1), then vertically by y2 from there, and closes back to the
 * subpath start; unlike g, p and q it returns nothing.
 */
fun PathBuilder.i(x1: Float, y1: Float, y2: Float) {
    lineTo(x1, y1)
    verticalLineToRelative(y2)
    close()
}

fun PathBuilder.j(x0: Float, y0: Float, dx1: Float, dy1: Float) {
    moveTo(x0, y0)
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
}

@Throws(Exception::class)
fun k(resource: AutoCloseable) {
    when (resource) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> {
            // The shared common pool is never shut down
            if (resource !== ForkJoinPool.commonPool() && !resource.isTerminated) {
                resource.shutdown()
                var interrupted = false
                var terminated = false
                while (!terminated) {
                    try {
                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (_: InterruptedException) {
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * The exception message goes after whatever the builder already holds, and a null message appends
 * the text null; the full buffer is then passed to Log.e under tag.
 */
fun Exception.l(sb: StringBuilder, tag: String) {
    sb.append(message)
    Log.e(tag, sb.toString())
}

/**
 * Throws ClassCastException for any non-null receiver and does nothing on null.
 */
fun Any?.m() {
    this?.let { throw ClassCastException() }
}

fun StringBuilder.n(
    s1: String,
    s2: String,
    s3: String,
    s4: String,
) {
    append(s1)
    append(s2)
    append(s3)
    append(s4)
}

fun o(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
): PathBuilder = PathBuilder().apply {
    moveTo(x0, y0)
    lineTo(x1, y1)
}

fun PathBuilder.p(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
): List<PathNode> {
    lineTo(x0, y0)
    lineTo(x1, y1)
    close()
    return nodes
}

/**
 * The curve's first control point mirrors the previous curve segment's second control point; (dx1,
 * dy1) is the second control point and (dx2, dy2) the end, both relative to the current point.
 */
fun PathBuilder.q(
    dx1: Float,
    dy1: Float,
    dx2: Float,
    dy2: Float,
): List<PathNode> {
    reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    close()
    return nodes
}

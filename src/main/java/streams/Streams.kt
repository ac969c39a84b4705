package streams

import okio.Buffer
import okio.Source

/** okio's range check for array reads (internal to okio). */
object Bounds {
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}

/** A Source read through [buffer] in 8 KiB steps from [upstream] (okio's RealBufferedSource, internal to okio). */
class BufferedDataSource(@JvmField val upstream: Source) : Source {
    @JvmField
    val buffer = Buffer()

    @JvmField
    var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        if (buffer.size == 0L && upstream.read(buffer, 8192L) == -1L) return -1L
        return buffer.read(sink, minOf(byteCount, buffer.size))
    }

    override fun timeout() = upstream.timeout()

    override fun close() {
        if (closed) return
        closed = true
        upstream.close()
        buffer.clear()
    }
}

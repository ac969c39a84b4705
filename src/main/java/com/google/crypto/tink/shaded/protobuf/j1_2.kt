/*
 * Presents one of three byte sources as a java.io.InputStream. The kind code a selects the source
 * and b holds it untyped: 0 means a ByteBuffer, 1 an okio Buffer, and any other value a
 * BufferedDataSource whose buffer is refilled from its upstream. Every override switches on a and
 * casts b, so a must match the object given to the constructor or the cast throws
 * ClassCastException. Only kind 0 supports mark and reset.
 */
package com.google.crypto.tink.shaded.protobuf

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.InvalidMarkException
import okio.Buffer
import okio.Source
import streams.Bounds
import streams.BufferedDataSource

class j1_2 : InputStream {
    @JvmField
    val a: Int

    @JvmField
    val b: kotlin.Any

    /**
     * The kind passed here must describe the given source. Kind 0 would fail its ByteBuffer cast
     * on the first read.
     */
    constructor(source: Source, kind: Int) : super() {
        a = kind
        b = source
    }

    constructor(buffer: k1_2) : super() {
        a = 0
        // A slice gives this stream its own position, so reads do not move the position of the
        // wrapped ByteBuffer.
        b = buffer.buffer.slice()
    }

    private fun h() {}

    override fun available(): Int {
        when (a) {
            0 -> return (b as ByteBuffer).remaining()
            // okio sizes are Long, so the count is clamped to Int.MAX_VALUE before narrowing.
            1 -> return Math.min((b as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
            else -> {
                val source = b as BufferedDataSource
                // A closed source reports an error instead of a stale buffered size.
                if (source.closed) throw IOException("closed")
                return Math.min(source.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (a) {
            1 -> {
                // nothing to close
            }

            2 -> (b as BufferedDataSource).close()
            else -> super.close()
        }
    }

    override fun mark(readlimit: Int) {
        when (a) {
            // The readlimit is ignored because the ByteBuffer keeps all of its content and reset
            // can return to any earlier mark.
            0 -> (b as ByteBuffer).mark()
            else -> super.mark(readlimit)
        }
    }

    override fun markSupported(): Boolean {
        when (a) {
            0 -> return true
            else -> return super.markSupported()
        }
    }

    @Throws(IOException::class)
    override fun read(): Int {
        when (a) {
            0 -> {
                val buffer0 = b as ByteBuffer
                // Masking with 255 maps the signed byte to 0 to 255, which leaves -1 free to mean
                // end of stream. For example, byte 0xFF is returned as 255.
                return if (!buffer0.hasRemaining()) -1 else buffer0.get().toInt() and 255
            }

            1 -> {
                val source = b as Buffer
                return if (source.size > 0L) source.readByte().toInt() and 255 else -1
            }

            else -> {
                val source = b as BufferedDataSource
                val buffer = source.buffer
                if (source.closed) throw IOException("closed")
                // Only an empty buffer triggers a pull of up to 8192 bytes from upstream. An
                // upstream result of -1 is passed on as end of stream.
                return if (buffer.size == 0L && source.upstream.read(buffer, 8192L) == -1L) -1 else buffer.readByte()
                    .toInt() and 255
            }
        }
    }

    @Throws(IOException::class)
    override fun reset() {
        when (a) {
            0 -> try {
                (b as ByteBuffer).reset()
            } catch (e: InvalidMarkException) {
                // A reset without a prior mark raises InvalidMarkException, which is rethrown as
                // the IOException that InputStream callers expect.
                throw IOException(e)
            }

            else -> super.reset()
        }
    }

    override fun toString(): String {
        when (a) {
            1 -> return (b as Buffer).toString() + ".inputStream()"
            2 -> return (b as BufferedDataSource).toString() + ".inputStream()"
            else -> return super.toString()
        }
    }

    @Throws(IOException::class)
    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        when (a) {
            0 -> {
                val buffer0 = b as ByteBuffer
                if (!buffer0.hasRemaining()) return -1
                // The read is short when the buffer holds less than requested. With 5 bytes
                // remaining and byteCount 8, 5 bytes are copied and 5 is returned.
                val bytesToRead = Math.min(byteCount, buffer0.remaining())
                buffer0[data, offset, bytesToRead]
                return bytesToRead
            }

            1 -> return (b as Buffer).read(data, offset, byteCount)
            else -> {
                run {
                    val source = b as BufferedDataSource
                    val buffer = source.buffer
                    if (source.closed) throw IOException("closed")
                    Bounds.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
                    // The read refills at most once, and only when the buffer is empty. It then
                    // returns whatever the buffer holds up to byteCount, which may be fewer bytes
                    // than requested.
                    return if (buffer.size == 0L && source.upstream.read(
                            buffer,
                            8192L
                        ) == -1L
                    ) -1 else buffer.read(data, offset, byteCount)
                }
            }
        }
    }
}

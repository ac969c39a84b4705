package app.bitmap

import android.graphics.Bitmap
import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import app.recycle.BitmapPool
import java.nio.ByteBuffer

/** Glide's ByteBuffer media source for MediaMetadataRetriever (private there). */
class ByteBufferMediaSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= this.buffer.limit()) return -1
        this.buffer.position(position.toInt())
        val count = minOf(size, this.buffer.remaining())
        this.buffer.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

/** Glide's Downsampler.DecodeCallbacks under the names AppCore implements. */
interface DecodeCallbacks {
    fun onDecodeStarted()

    fun onDecoded(bitmap: Bitmap, pool: BitmapPool)
}

/** Glide's VideoDecoder.MediaInitializer: hands the data to the retriever. */
interface RetrieverInitializer {
    fun applyDataSource(retriever: MediaMetadataRetriever, data: Any?)
}

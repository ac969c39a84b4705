package app.util

import java.io.File
import java.nio.ByteBuffer

/** Glide's ByteBufferUtil.toFile under the name AppCore uses. */
object ByteBufferUtils {
    @JvmStatic
    fun toFile(buffer: ByteBuffer, file: File) = com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file)
}

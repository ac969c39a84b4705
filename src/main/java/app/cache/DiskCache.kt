package app.cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import java.io.File

/** Glide's DiskCache under the names AppCore implements. */
interface DiskCache {
    fun store(key: Key, writer: Writer)

    fun lookup(key: Key): File?

    fun clear()
}

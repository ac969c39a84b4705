package app.cache

import app.engine.DiskWriter
import app.load.Key
import java.io.File

/** Glide's DiskCache under the names AppCore implements. */
interface DiskCache {
    fun store(key: Key, writer: DiskWriter)

    fun lookup(key: Key): File?

    fun clear()
}

package app.load

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import java.io.File

/** Glide's ResourceEncoder under the names AppCore implements. */
interface ResourceEncoder {
    fun encode(data: Any?, file: File, options: Options): Boolean

    fun encodeStrategy(options: Options): EncodeStrategy
}

package app.load

import java.io.File

/** Glide's load types under the names AppCore uses. */
typealias EncodeStrategy = com.bumptech.glide.load.EncodeStrategy
typealias Key = com.bumptech.glide.load.Key
typealias Options = com.bumptech.glide.load.Options

/** Glide's ResourceEncoder under the names AppCore implements. */
interface ResourceEncoder {
    fun encode(data: Any?, file: File, options: Options): Boolean

    fun encodeStrategy(options: Options): EncodeStrategy
}

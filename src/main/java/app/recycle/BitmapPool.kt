package app.recycle

import android.graphics.Bitmap

/** Glide's BitmapPool under the names AppCore implements. */
interface BitmapPool {
    fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun release(bitmap: Bitmap)

    fun trim(level: Int)

    fun clear()
}

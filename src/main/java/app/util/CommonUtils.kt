/*
 * Groups stateless helpers for clearing and reading config text files, combining and editing JSON
 * objects, validating an index pair and adding Compose semantics; @JvmStatic lets Java callers use
 * them as plain static methods, and no call order is required.
 */
package app.util

import android.os.Environment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    /**
     * 清除配置文件
     * @param configFileName 配置文件名
     * @return  null :清除失败 清除成功则为 空字符串
     */
    @JvmStatic
    fun clearConfigFile(configFileName: String): String? {
        try {
            // The system property keyed by the same file name is cleared first; any failure there
            // is ignored so the file deletion still runs.
            System.clearProperty(configFileName)
        } catch (_: Throwable) {
        }
        var value: String? = ""
        if (value.isNullOrEmpty()) {
            // The file sits in the hidden .SystemConfig folder under the external storage root, so
            // a name of cfg resolves to <root>/.SystemConfig/cfg.
            val configFilePath = ".SystemConfig" + File.separator + configFileName
            value = try {
                if (AppUtils.isExternalStorageMounted()) {
                    val path = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(path, configFilePath)
                    // null is returned for a missing or undeletable file, for a false
                    // AppUtils.isExternalStorageMounted(), and for any exception; "" once the file is deleted.
                    if (file.exists()) {
                        if (file.delete()) "" else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        return value
    }

    /**
     * 读取文件
     */
    @JvmStatic
    fun readFileText(configFieldPath: String?, configFileName: String?): String? {
        val stringBuilder = StringBuilder()
        var breader: BufferedReader? = null
        try {
            val file = File(configFieldPath, configFileName)
            if (file.exists()) {
                breader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                var line: String?
                while (breader.readLine().also { line = it } != null) {
                    // readLine drops line terminators, so lines are joined with no separator: a
                    // file holding "a\nb" yields "ab".
                    stringBuilder.append(line)
                }
            } else {
                // null means the file does not exist or, below, could not be read.
                return null
            }
        } catch (e: IOException) {
            return null
        } finally {
            try {
                // Closing in finally releases the stream on both the success and IOException
                // paths; close errors are swallowed so they cannot replace the result.
                breader?.close()
            } catch (e2: Throwable) { }
        }
        return stringBuilder.toString()
    }

    /**
     * 合并json
     */
    @JvmStatic
    fun mergeJsonObjects(first: JSONObject?, second: JSONObject?): JSONObject {
        val merged = JSONObject()
        try {
            val objects = arrayOf(first, second)
            for (obj in objects) {
                if (obj != null) {
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Later objects overwrite earlier ones on duplicate keys, so {"a":1} and
                        // {"a":2,"b":3} merge to {"a":2,"b":3}; null inputs are skipped.
                        merged.put(key, obj[key])
                    }
                }
            }
        } catch (e: JSONException) {
            // On a JSONException the keys copied so far are kept and the partly filled object is
            // returned.
            AppUtils.logError(e)
        }
        return merged
    }

    /**
     *  put the value, or remove the key when the value is null
     *
     *   保存或者移除默认值
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun putOrRemoveBoolean(jsonObject: JSONObject, key: String, defaultValue: Boolean?) {
        // also returns the non-null value it was given, so the elvis branch runs only when
        // defaultValue is null and removes the key.
        defaultValue?.also { jsonObject.put(key, it) } ?: kotlin.run { jsonObject.remove(key) }
    }


    /**
     * Equal indices pass, so an empty range is accepted; only fromIndex greater than toIndex
     * throws.
     */
    @JvmStatic
    fun checkRangeBounds(fromIndex: Int, toIndex: Int) {
        if (fromIndex > toIndex) throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
    }

    /**
     * Hands the whole vararg array to b_2 and installs its result as the semantics properties of
     * the returned Modifier.
     */
    @JvmStatic
    fun Modifier.Companion.withSemantics(vararg items: Any) = this.semantics(
        properties = com.maxkeppeker.sheets.core.utils.b_2(items)
    )
}

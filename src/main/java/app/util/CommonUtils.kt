package app.util

import android.os.Environment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.collections.b0_2
import kotlin.reflect.jvm.internal.impl.builtins.i
import kotlin.reflect.jvm.internal.impl.descriptors.g
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.q
import kotlin.reflect.jvm.internal.impl.descriptors.impl.y
import kotlin.reflect.jvm.internal.impl.descriptors.k0_2
import kotlin.reflect.jvm.internal.impl.descriptors.k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.w_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.e0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.o
import kotlin.reflect.jvm.internal.impl.resolve.scopes.p_2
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
            // The property is cleared first and any failure is ignored, so the file step below
            // runs either way.
            System.clearProperty(configFileName)
        } catch (_: Throwable) {
        }
        var value: String? = ""
        // value starts as the empty string, so the result is "" whenever this check fails and no
        // file is touched.
        if (ComposeSheetHelpers.d(value)) {
            val configFilePath = androidx.compose.foundation.b_2.q(StringBuilder(".SystemConfig"), File.separator, configFileName)
            value = try {
                if (ClickActionLists.d()) {
                    val path = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(path, configFilePath)
                    // null is returned for a missing file, for a false ClickActionLists.d(), and
                    // for any exception; "" is returned once the file existed.
                    if (file.exists()) {
                        file.delete()
                        ""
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
            // A null configFieldPath makes the file resolve from configFileName alone.
            val file = File(configFieldPath, configFileName)
            if (file.exists()) {
                breader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                var line: String?
                while (breader.readLine().also { line = it } != null) {
                    // Lines are appended without separators, so a file holding "a\nb" reads back
                    // as "ab".
                    stringBuilder.append(line)
                }
            } else {
                // null means only that the file does not exist; an IOException while reading
                // returns whatever text was gathered, possibly "".
                return null
            }
        } catch (e: IOException) { } finally {
            try {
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
                        // first is copied before second, so on a shared key the value from second
                        // wins: {a:1} and {a:2,b:3} give {a:2,b:3}.
                        merged.put(key, obj[key])
                    }
                }
            }
        } catch (e: JSONException) {
            // After a JSONException the keys put so far are still returned; two null inputs give
            // an empty object.
            ClickActionLists.c(e)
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
        // A null default removes the key, so an absent key stands for "no default" rather than
        // false.
        defaultValue?.also { jsonObject.put(key, it) } ?: kotlin.run { jsonObject.remove(key) }
    }


    @JvmStatic
    fun checkRangeBounds(fromIndex: Int, toIndex: Int) {
        // Equal indices pass, which allows an empty range; only fromIndex above toIndex throws.
        if (fromIndex > toIndex) throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
    }

    /**
     * Flattens nested chained scopes and drops empty ones.
     */
    @JvmStatic
    fun chainScopes(debugName: String, scopes: List<p_2>): p_2 {
        val compact = p6.k_2<p_2>()
        for (scope in scopes) {
            if (scope === o.b) {
                // the empty scope adds nothing
            } else if (scope is a_2) {
                // A chained scope adds its contents rather than itself, so the result is never a
                // chain nested inside a chain.
                b0_2.B(compact, scope.c)
            } else {
                compact.add(scope)
            }
        }
        // Zero scopes give the shared empty scope and one scope is returned unwrapped; debugName
        // is used only when two or more remain.
        return when (compact.a) {
            0 -> o.b
            1 -> compact.get(0)
            else -> a_2(debugName, compact.toTypedArray())
        }
    }

    /**
     * True when a pair of matching value parameters maps to a primitive JVM type on one side only.
     */
    @JvmStatic
    fun hasDifferentParameterTypes(
        superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2
    ): Boolean {
        if (subDescriptor is r5.f && superDescriptor is w_2) {
            val substitutedSub = subDescriptor
            substitutedSub.N().size
            superDescriptor.N().size

            val valueParametersSub = (substitutedSub.F0_2() as y).N()
            val valueParametersSuper = superDescriptor.a_6().N()

            for (parameter in kotlin.collections.w_2.w0(valueParametersSub, valueParametersSuper) as ArrayList<o4.m_2<*, *>>) {
                val subParameter = parameter.component1() as k1_2
                val superParameter = parameter.component2() as k1_2
                val firstType = getParameterType(subDescriptor as w_2, subParameter)
                val secondType = getParameterType(superDescriptor, superParameter)
                // One parameter pair mapping to r_2 on exactly one side is enough to answer true.
                if (firstType is r_2 != secondType is r_2) return true
            }
        }

        // Also false when the two descriptors are not the r5.f and w_2 kinds checked above.
        return false
    }

    /**
     * Maps a value parameter's type; a single-parameter `remove` over an int and a parameter
     * of the containing class's own type map the adjusted type instead.
     */
    @JvmStatic
    fun getParameterType(
        f: w_2, valueParameterDescriptor: k1_2
    ): s_2 {
        // The adjusted type is used here only for a single-parameter remove over INT whose
        // overridden declaration belongs to the builtin container and takes a parameter mapped to
        // "java/lang/Object".
        if ((f as q).name.b() == "remove") {
            if (f.N().size == 1 && c6.e.k(f).h_3() !is r5.c_2 && !i.z(f)) {
                val singleParameter = kotlin.collections.w_2.h0(f.a_6().N()) as k1_2
                val valueParameter =
                    y0.h.t((singleParameter as b1_2).type, e0_2.k, p6.h.b) as s_2 as? r_2
                if (valueParameter?.i == d6.c_2.INT) {
                    val overridden = kotlin.reflect.jvm.internal.impl.load.java.i.a(f)

                    if (overridden != null) {
                        val targetParameterBoxedType =
                            (kotlin.collections.w_2.h0(overridden.a_6().N()) as k1_2 as b1_2).type.let { targetParameterType ->
                                y0.h.t(
                                    targetParameterType, e0_2.k, p6.h.b
                                ) as s_2
                            }
                        if (overridden.h_3().let { containingDeclaration ->
                                c6.e.h(
                                    containingDeclaration
                                ) == kotlin.reflect.jvm.internal.impl.builtins.p_2.J.i()
                            } && targetParameterBoxedType is kotlin.reflect.jvm.internal.impl.load.kotlin.q && targetParameterBoxedType.i == "java/lang/Object") {
                            return y0.h.t(
                                com.bumptech.glide.c_2.q((valueParameterDescriptor as b1_2).type),
                                e0_2.k,
                                p6.h.b
                            ) as s_2
                        }
                    }
                }
            }
        }

        // Any other parameter count keeps the plain mapped type.
        if (f.N().size != 1) return y0.h.t((valueParameterDescriptor as b1_2).type, e0_2.k,
            p6.h.b) as s_2

        val containingClass = f.h_3() as? g ?: return y0.h.t((valueParameterDescriptor as b1_2).type, e0_2.k,
            p6.h.b) as s_2
        val receiverTypeClass = (kotlin.collections.w_2.h0(f.N()) as k1_2 as b1_2).type.v0().a() as? g ?: return y0.h.t(
            (valueParameterDescriptor as b1_2).type,
            e0_2.k,
            p6.h.b
        ) as s_2

        if (i.t(containingClass) == null) return y0.h.t((valueParameterDescriptor as b1_2).type, e0_2.k,
            p6.h.b) as s_2

        val containingClassRaw = c6.e.g(containingClass)
        val receiverTypeClassRaw = c6.e.g(receiverTypeClass)

        // Only a receiver of the same raw class as the containing class gets the adjusted type.
        return if (containingClassRaw == receiverTypeClassRaw) {
            y0.h.t(com.bumptech.glide.c_2.q((valueParameterDescriptor as b1_2).type), e0_2.k,
                p6.h.b) as s_2
        } else {
            y0.h.t((valueParameterDescriptor as b1_2).type, e0_2.k,
                p6.h.b) as s_2
        }
    }


    @JvmStatic
    fun recordLookup(
        mode: q5.b_2,
        from: q5.c_2,
        scopeOwner: g,
        name: a6.g
    ) {
        if (mode === q5.b_2.a) return
        from.location
    }

    @JvmStatic
    fun recordLookupInClass(
        mode: q5.b_2,
        from: q5.c_2,
        scopeOwner: k0_2,
        name: a6.g
    ) {
        (scopeOwner as kotlin.reflect.jvm.internal.impl.descriptors.impl.k0_2).i.b()
        name.b()
        if (mode === q5.b_2.a) return
        from.location
    }

    @JvmStatic
    fun Modifier.Companion.withSemantics(vararg items: Any) = this.semantics(
        properties = com.maxkeppeker.sheets.core.utils.b_2(items)
    )
}

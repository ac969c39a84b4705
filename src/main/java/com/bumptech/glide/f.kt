package com.bumptech.glide

import android.content.Context
import android.content.Intent
import cipher.Rc4State
import com.solnero.fastClick.ui.LegalWebActivity
import function.Action
import mapping.ClassMapping
import naming.QualifiedName
import service.CustomerServiceUpdateScope
import storage.LazyValue
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.renderer.e0_2
import kotlin.reflect.jvm.internal.impl.renderer.x_2
import okhttp3.a0_2
import okhttp3.i0_2
import okhttp3.t0_2

abstract class f {
    companion object {
        @kotlin.jvm.JvmField
        public var a: Boolean = false

        @kotlin.jvm.JvmField
        public var b: Boolean = false

        @JvmStatic
        fun a(type: Type?): Class<*> {
            return when (type) {
                is Class<*> -> {
                    type
                }
                is ParameterizedType -> {
                    a(type.rawType)
                }
                else -> {
                    throw IllegalArgumentException("TODO")
                }
            }
        }

        @JvmStatic
        public fun b(type: Class<*>): Boolean {
            when (true) {
                type.isPrimitive -> {
                    return true
                }
            }

            when {
                type == String::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Integer::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Long::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Double::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Float::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Boolean::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Short::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Character::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Byte::class.java -> {
                    return true
                }
            }

            when {
                type == java.lang.Void::class.java -> {
                    return true
                }
            }

            return false
        }

        // RC4: key scheduling with a fixed key, then the keystream is XORed into the data in place.
        @JvmStatic
        fun c(data: ByteArray): ByteArray? {
            var state_: Rc4State? = Rc4State()

            try {
                state_!!.box = IntArray(256)
                var i_ = 0
                while (i_ < 256) {
                    (state_.box as IntArray)[i_] = i_
                    ++i_
                }

                state_.i = 0
                state_.j = 0
                i_ = 0
                var j_ = 0
                var k_ = 0
                var chr_: Char
                while (i_ < 256) {
                    chr_ = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"[k_]
                    val box_ = state_.box as IntArray
                    val tmp_ = box_[i_]
                    j_ = (chr_.code + tmp_ + j_) % 256
                    box_[i_] = box_[j_]
                    box_[j_] = tmp_
                    k_++
                    k_ %= 256
                    ++i_
                }
            } catch (e_: Exception) {
                state_ = null
            }

            if (state_ != null) {
                var i_ = state_.i
                var j_ = state_.j
                var k_ = 0
                while (k_ < data.size) {
                    i_ = (i_ + 1) % 256
                    val box_ = state_.box as IntArray
                    val tmp_ = box_[i_]
                    j_ = (j_ + tmp_) % 256
                    box_[i_] = box_[j_]
                    box_[j_] = tmp_
                    val chr_ = (box_[i_] + tmp_) % 256
                    val b_ = data[k_]
                    data[k_] = (box_[chr_] xor b_.toInt()).toByte()
                    ++k_
                }

                state_.i = i_
                state_.j = j_
                return data
            } else {
                return null
            }
        }

        @JvmStatic
        fun d(name: String, filename: String?, body: t0_2): i0_2 {
            val disposition = StringBuilder("form-data; name=").also {
                e.b(name, it)
                if (filename != null) {
                    it.append("; filename=")
                    e.b(filename, it)
                }
            }.toString()

            val headersBuilder_ = a0_2()
            headersBuilder_.d("Content-Disposition", disposition)
            val headers_ = headersBuilder_.e()
            if (headers_.d("Content-Type") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers_.d("Content-Length") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }

            return i0_2(headers_, body)
        }

        @JvmStatic
        fun e(context: Context, title: String?, url: String): Intent {
            return Intent(
                context,
                LegalWebActivity::class.java
            ).putExtra("extra_title", title)
                .putExtra("extra_url", url)
        }

        // Decodes a hex string into bytes.
        @JvmStatic
        fun f(hex: String): ByteArray {
            if (hex.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")

            val bytes_ = ByteArray(hex.length / 2)
            for (i_ in bytes_.indices) {
                val highNibble_ = Character.digit(hex[i_ * 2], 16)
                val lowNibble_ = Character.digit(hex[i_ * 2 + 1], 16)
                if ((highNibble_ == -1) || (lowNibble_ == -1)) throw IllegalArgumentException("input is not hexadecimal")

                bytes_[i_] = (highNibble_ * 16 + lowNibble_).toByte()
            }

            return bytes_
        }

        @JvmStatic
        fun g(bytes: ByteArray): String {
            val result_ = StringBuilder(bytes.size * 2)
            val hexDigits: CharArray = "0123456789abcdef".toCharArray()
            for (byte_ in bytes) {
                val unsignedByte_ = byte_.toInt() and 0xFF
                result_.append(hexDigits[unsignedByte_ / 16])
                result_.append(hexDigits[unsignedByte_ % 16])
            }

            return result_.toString()
        }

        @JvmStatic
        fun h(
            annotations: Array<Annotation>,
            fqName: QualifiedName
        ): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e? {
            var elm_: Annotation
            for (i_ in annotations.indices) {
                elm_ = annotations[i_]
                ClassMapping.annotationClassOf(elm_).also { annotationClass_ ->
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d.a(
                        ClassMapping.toJavaClass(annotationClass_)
                    ).b().also { id_ ->
                        if (id_ == fqName) {
                            return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e(elm_)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun i(annotations: Array<Annotation>): ArrayList<kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e> {
            val declaredAnnotation_: ArrayList<kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e> =
                ArrayList(annotations.size)
            for (k_ in annotations.indices) {
                declaredAnnotation_.add(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e(annotations[k_]))
            }
            return declaredAnnotation_
        }

        @JvmStatic
        fun j(block: LazyValue, p: CustomerServiceUpdateScope): Any? {
            return block.invoke()
        }

        @JvmStatic
        fun k(changeOptions: Action): x_2 {
            val options_ = e0_2()
            changeOptions.invoke(options_)
            options_.a = true
            return x_2(options_)
        }
    }
}

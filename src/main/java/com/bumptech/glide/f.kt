/*
 * Static helpers with no shared state. They cover reflection checks on types, an RC4 transform
 * under a key built into the code, hex conversion to and from bytes, and an Intent that opens
 * LegalWebActivity. The hex pair are inverses for lowercase input. The RC4 helper builds a fresh
 * cipher state on every call, so the helpers can be called in any order.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import cipher.Rc4State
import com.solnero.fastClick.ui.LegalWebActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class f {
    companion object {
        @kotlin.jvm.JvmField
        public var a: Boolean = false

        @kotlin.jvm.JvmField
        public var b: Boolean = false

        @JvmStatic
        fun a(type: Type?): Class<*> {
            // Parameterized types are unwrapped through their raw type, so List<String> resolves
            // to List. Wildcards, type variables and generic array types fall through to the
            // exception.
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
            // Returns true for primitive classes such as int, for String, and for the boxed
            // wrappers including Void. Any other class returns false, for example Object or List.
            when {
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
                // Key scheduling starts from the identity permutation, where box[n] = n for n from
                // 0 to 255.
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
                    // Each step adds the current key character and box[i] to j, then swaps box[i]
                    // and box[j]. The key index k_ wraps at 256, so the key is read cyclically.
                    chr_ = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"[k_]
                    val box_ = state_.box as IntArray
                    val tmp_ = box_[i_]
                    // All terms are non-negative, so the modulo keeps j within 0 to 255 as a valid
                    // box index.
                    j_ = (chr_.code + tmp_ + j_) % 256
                    box_[i_] = box_[j_]
                    box_[j_] = tmp_
                    k_++
                    k_ %= 256
                    ++i_
                }
            } catch (e_: Exception) {
                // Any exception during setup makes the method return null instead of throwing.
                state_ = null
            }

            // Keystream phase: i steps by one, j adds box[i], and the two entries swap. The byte
            // at box[(sum of the swapped pair) % 256] is XORed into the data. The array is changed
            // in place and returned, and each call starts from a fresh state, so calling c twice
            // on the same array restores the original bytes.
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
                    // Box values lie in 0 to 255 and toByte keeps the low 8 bits. For example,
                    // keystream 0xA5 XOR data 0x0F gives 0xAA.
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
        fun e(context: Context, title: String?, url: String): Intent {
            // The title may be null. The receiving activity has to read the same "extra_title" and
            // "extra_url" keys.
            return Intent(
                context,
                LegalWebActivity::class.java
            ).putExtra("extra_title", title)
                .putExtra("extra_url", url)
        }

        // Decodes a hex string into bytes.
        @JvmStatic
        fun f(hex: String): ByteArray {
            // Each byte takes two characters, so odd lengths are rejected, and an empty string
            // yields an empty array. For example, "0aFf" becomes [10, -1].
            if (hex.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")

            val bytes_ = ByteArray(hex.length / 2)
            for (i_ in bytes_.indices) {
                val highNibble_ = Character.digit(hex[i_ * 2], 16)
                val lowNibble_ = Character.digit(hex[i_ * 2 + 1], 16)
                // Character.digit returns -1 for a character that is not a hex digit in either
                // case, so any such character aborts the conversion.
                if ((highNibble_ == -1) || (lowNibble_ == -1)) throw IllegalArgumentException("input is not hexadecimal")

                // The value ranges from 0 to 255, and toByte wraps anything above 127 to a
                // negative number, so 255 is stored as -1.
                bytes_[i_] = (highNibble_ * 16 + lowNibble_).toByte()
            }

            return bytes_
        }

        @JvmStatic
        fun g(bytes: ByteArray): String {
            val result_ = StringBuilder(bytes.size * 2)
            val hexDigits: CharArray = "0123456789abcdef".toCharArray()
            for (byte_ in bytes) {
                // Masking turns a signed byte such as -1 into 255, so the quotient and remainder
                // by 16 both index 0 to 15. For example, [-1, 10] becomes "ff0a".
                val unsignedByte_ = byte_.toInt() and 0xFF
                result_.append(hexDigits[unsignedByte_ / 16])
                result_.append(hexDigits[unsignedByte_ % 16])
            }

            return result_.toString()
        }
    }
}

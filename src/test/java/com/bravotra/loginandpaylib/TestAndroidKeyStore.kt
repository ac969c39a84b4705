/*
 * Registers an in-memory JCA provider named AndroidKeyStore, which offers a KeyStore and an AES
 * KeyGenerator that share one map of keys by alias. A key generated from a KeyGenParameterSpec is
 * stored at once under the spec's alias, so the KeyStore can then read it back under that alias.
 * install must run before any code asks for the provider.
 */
package com.bravotra.loginandpaylib

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Robolectric has no Android keystore: this JCA provider named "AndroidKeyStore" keeps the AES keys
 * that MasterKeys asks for in memory, so EncryptedSharedPreferences really encrypts under the tests.
 */
object TestAndroidKeyStore {
    fun install() {
        // Registration is skipped when a provider of that name already exists, so repeated
        // per-test calls in one JVM add it only once.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(KeyStoreProvider())
        }
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    /**
     * The map lives in the object, so its keys outlast each test and are shared by Store and
     * AesGenerator.
     */
    val keys = ConcurrentHashMap<String, Key>()

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        // No dates are kept, so each call reports the current time.
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        // Only Key objects can be stored; raw key bytes and certificate entries are refused.
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        // Both methods do nothing, so load(null) before use succeeds and nothing is persisted.
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec type throws
            // ClassCastException.
            spec = params as KeyGenParameterSpec
            if (random != null) this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // The key length in bytes is keySize / 8, so a 256-bit spec gives 32 random bytes.
            val bytes = ByteArray((spec?.keySize ?: 256) / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            // Stores the key under the spec's alias so that Store finds it; the generator must
            // have been initialised with a spec beforehand.
            keys[spec!!.keystoreAlias] = key
            return key
        }
    }
}

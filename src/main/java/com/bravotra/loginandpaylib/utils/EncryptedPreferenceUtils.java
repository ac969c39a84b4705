package com.bravotra.loginandpaylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EncryptedPreferenceUtils {

    /**
     * 获取一个拥有加密功能的SharedPreferences
     *
     * @param context 上下文
     * @param fileName SP文件的名字
     * @return SharedPreferences
     * @throws GeneralSecurityException 加密库抛出的异常
     * @throws IOException 加密库抛出的异常
     */
    private static SharedPreferences getEncryptedSharedPreferences(Context context, String fileName) throws GeneralSecurityException, IOException {
        // The master key is created in the Android Keystore on first use. Keys use deterministic
        // AES256-SIV encryption so lookups by name still work, and values use AES256-GCM.
        return EncryptedSharedPreferences.create(fileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /**
     * 获取一个加密的Preference，同时支持从老版本的明文读取到新版本加密的迁移
     *
     * @param context 上下文
     * @param fileName preference文件名
     * @return SharedPreferences
     * @throws GeneralSecurityException 加密库抛出的异常
     * @throws IOException 加密库抛出的异常
     */
    public static SharedPreferences getSharedPreferences(Context context, String fileName) throws GeneralSecurityException, IOException {
        // 检测并迁移老版本的preferences
        migrateFromLegacyPreferences(context, fileName);
        // 返回新的Encrypted SharePreference
        return getEncryptedSharedPreferences(context, fileName);
    }

    /**
     * 是否包含androidX加密包的key（文件已经被加密）
     */
    private static boolean containsAndroidxKey(Map<String, ?> all) {
        for (String key : all.keySet()) {
            // EncryptedSharedPreferences keeps its keysets under keys containing this marker in
            // the same file. Its presence means the file is already encrypted and must not be
            // migrated again.
            if (key.contains("__androidx_security")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将老版本的SP明文迁移到新版本的加密SP
     *
     * @param context 上下文
     * @param fileName 文件名
     * @throws GeneralSecurityException 加密库抛出的异常
     * @throws IOException 加密库抛出的异常
     */
    private static void migrateFromLegacyPreferences(Context context, String fileName) throws GeneralSecurityException, IOException {
        SharedPreferences legacyPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        Map<String, ?> all = legacyPreferences.getAll();
        // 检查 legacy preferences是否为空（如果是空的，则无需迁移）
        if (!all.isEmpty()) {
            // Snapshot of the entries, so they stay readable after the file is cleared below.
            Map<String, ?> clone = new HashMap<>(all);
            // 复刻一份，用来写入新的加密 sp 里

            // 判断一下，如果文件已经被加密过，就不需要迁移
            if (!containsAndroidxKey(clone)) {
                // EncryptedSharedPreferences stores its data and its keysets in the plain file with
                // this same name, so once it is created (a failure leaves the file as it was) the
                // old plaintext entries are removed one by one, keeping the keysets.
                SharedPreferences encryptedSharedPreferences = getEncryptedSharedPreferences(context, fileName);
                SharedPreferences.Editor legacyEditor = legacyPreferences.edit();
                for (String key : clone.keySet()) {
                    legacyEditor.remove(key);
                }
                legacyEditor.apply();
                SharedPreferences.Editor editor = encryptedSharedPreferences.edit();

                // 遍历复刻的 map，重新写 sp
                for (Map.Entry<String, ?> entry : clone.entrySet()) {
                    Object value = entry.getValue();

                    // 此处 value 也有可能是 Set<String>
                    if (value instanceof String) {
                        editor.putString(entry.getKey(), (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(entry.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(entry.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(entry.getKey(), (Boolean) value);
                    }else if (value instanceof Set) {
                        // SharedPreferences stores only String sets, so this unchecked cast holds
                        // for values read from the file.
                        Set<String> stringSet=(Set<String>) value;
                        editor.putStringSet(entry.getKey(), stringSet);
                    }
                }
                // apply() writes to disk later, but the shared in-memory state already holds the
                // values, so the prefs returned next read them at once.
                editor.apply();
            }
        }
    }

}

/*
 * Builds a signing string from request parameters and hashes text to lowercase hex MD5.
 * appendArgumentMapToMd5String only assembles the string, and hashing is done separately by md5.
 */
package com.bravotra.loginandpaylib.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MD5Utils {

    public static String appendArgumentMapToMd5String(Map<String, Object> argumentMap) {
        List<String> listKeys = new ArrayList<String>(argumentMap.keySet());

        // Keys are sorted by String.compareTo, so the output does not depend on map iteration
        // order.
        Collections.sort(listKeys, new Comparator<String>() {
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        StringBuilder sb = new StringBuilder("");
        for (String key : listKeys) {
            // A null value drops the whole pair, key included.
            if (argumentMap.get(key) == null) {
                continue;
            }
            // Example: {b=2, a=1, c=null} gives "&a=1&b=2" before the suffix.
            sb.append("&").append(key).append("=").append(argumentMap.get(key));
        }
        // 追加签名密钥
        sb.append("SIGN_KEY_PLACEHOLDER");
        String stringSignTemp = sb.toString();
        // The fixed suffix is appended straight after the last value with no separator, and then
        // the leading & is dropped. The example gives "a=1&b=2" followed by the suffix. An empty
        // map leaves only the suffix.
        if (stringSignTemp.startsWith("&")) {
            stringSignTemp = stringSignTemp.replaceFirst("&", "");
        }
        return stringSignTemp;
    }

    public static String md5(String plainText) {
        // Null or empty input returns "" rather than the MD5 of the empty string.
        if (TextUtils.isEmpty(plainText)) return "";
        try {
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes());
            StringBuilder md5code = new StringBuilder();
            for (byte b : secretBytes) {
                String hex = Integer.toHexString(b & 0xff);
                // toHexString drops leading zeros: byte 0x0a gives "a", which is padded to "0a",
                // so the result is always 32 hex characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                md5code.append(hex);
            }
            return md5code.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

}

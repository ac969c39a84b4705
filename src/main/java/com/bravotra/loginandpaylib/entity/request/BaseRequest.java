/*
 * Base for signed request beans. build fills the device ID, timestamp and product info, then
 * gathers every non-null, non-empty field of the runtime class and its superclasses up to
 * BaseRequest into a key-sorted map. It drops datasign from that map and stores the MD5 of the
 * text MD5Utils makes from it as datasign.
 */
package com.bravotra.loginandpaylib.entity.request;

import android.text.TextUtils;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.utils.MD5Utils;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class BaseRequest {
    protected String deviceid;
    protected String datasign;
    protected long timestamp;
    protected String productinfo;

    public <T> T build() {
        String productInfo = LoginEntry.getInstance().getProperty().getProductInfo();

        return build(productInfo);


    }

    public Map<String, Object> getMap() {
        // String.compareTo gives the same order as natural ordering, so the signed key order does
        // not depend on field declaration order.
        TreeMap<String, Object> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        try {
            Class<?> clazz = this.getClass();
            // Subclass fields are read first, then BaseRequest's; a name declared in both ends up
            // with BaseRequest's value, since put replaces it.
            while (clazz != null) {

                Field[] declaredFields = clazz.getDeclaredFields();
                for (Field declaredField : declaredFields) {
                    declaredField.setAccessible(true);
                    Object o = declaredField.get(this);
                    // Values are judged by toString, so a primitive 0 is kept as "0" while null or
                    // empty strings are skipped; nested objects contribute their toString text.
                    if (o != null && !TextUtils.isEmpty(o.toString())) {
                        map.put(declaredField.getName(), o);
                    }
                }
                if (clazz == BaseRequest.class) {
                    return map;
                }
                clazz = clazz.getSuperclass();
            }


        } catch (Exception e) {
            // On a reflection failure the map gathered so far is returned.
            e.printStackTrace();

        }
        return map;
    }

    public <T> T build(String productInfo) {

        // These assignments run before getMap so the signature covers them.
        deviceid = MD5Utils.md5(LoginEntry.getInstance().getProperty().getAndroidId());
        timestamp = LoginEntry.getInstance().getUserLiveData().getUtime();
        this.productinfo = productInfo;
        Map<String, Object> map = getMap();

        // A datasign from an earlier build must not become part of its own signature.
        map.remove("datasign");
        String md5String = MD5Utils.appendArgumentMapToMd5String(map);


        datasign = MD5Utils.md5(md5String);
        // Unchecked cast: the caller's target type must match the runtime class, or a
        // ClassCastException follows at the call site.
        return (T) this;
    }
}

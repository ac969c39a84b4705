/*
 * Payment order request signed like BaseRequest, but without extending it. The caller fills every
 * field through setters, including deviceid and timestamp, then calls build. build takes the
 * reflected, key-sorted map of non-empty fields from getMap, removes datasign and two
 * runtime-internal names, and stores the MD5 of the MD5Utils text as datasign.
 */
package com.bravotra.loginandpaylib.entity.request;

import android.text.TextUtils;

import com.bravotra.loginandpaylib.utils.MD5Utils;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class PayapporderRequestBean {

    private String datasign; // 签名数据
    private String deviceid; // 设备id

    private String paymethod;

    private String orderpackinfo;

    /**
     * Signed as the text of Pointinfo.toString, so that JSON-like string is part of the signed
     * data.
     */
    private Pointinfo pointinfo;

    private String account;

    private String deviceos;
    private long timestamp; // 当前的时间戳


    private String devicetype;

    /**
     * Always signed, even at 0, because getMap keeps a primitive's text.
     */
    private int sellerversion;

    // 软件名称
    private String softname;

    // 软件版本名称
    private String softversion;


    public <T> T build() {

        Map<String, Object> map = getMap();
        // A datasign from an earlier build is not signed again.
        map.remove("datasign");
        // Object's runtime-internal fields may be picked up when the walk reaches Object; removing
        // these names keeps them out of the signed map.
        map.remove("shadow$_klass_");
        map.remove("shadow$_monitor_");
        String md5String = MD5Utils.appendArgumentMapToMd5String(map);

        datasign = MD5Utils.md5(md5String);
        return (T) this;
    }

    public Map<String, Object> getMap() {
        // Same ordering as BaseRequest.getMap, so e.g. account sorts before deviceid.
        TreeMap<String, Object> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        try {
            Class<?> clazz = this.getClass();
            while (clazz != null) {

                Field[] declaredFields = clazz.getDeclaredFields();
                for (Field declaredField : declaredFields) {
                    declaredField.setAccessible(true);
                    Object o = declaredField.get(this);
                    if (o != null && !TextUtils.isEmpty(o.toString())) {
                        map.put(declaredField.getName(), o);
                    }
                }
                // This class does not extend BaseRequest, so the walk continues to Object and ends
                // when getSuperclass returns null.
                if (clazz == BaseRequest.class) {
                    return map;
                }
                clazz = clazz.getSuperclass();
            }


        } catch (Exception e) {
            // A reflection error returns whatever was gathered before it.
            e.printStackTrace();

        }
        return map;
    }

    public void setAccount(String account) {
        this.account = account;
    }


    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }


    public void setDeviceos(String deviceos) {
        this.deviceos = deviceos;
    }


    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setOrderpackinfo(String orderpackinfo) {
        this.orderpackinfo = orderpackinfo;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public void setPointinfo(Pointinfo pointinfo) {
        this.pointinfo = pointinfo;
    }



    public void setSellerversion(int sellerversion) {
        this.sellerversion = sellerversion;
    }


    public void setSoftname(String softname) {
        this.softname = softname;
    }

    public void setSoftversion(String softversion) {
        this.softversion = softversion;
    }





    /**
     * build does not set the timestamp, so the signed value is the one supplied here.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }



}

package com.solnero.sensors.inter;

/**
 * Called once the OCPC activation has been tracked, with the activation event's name.
 */
public interface OCPCCallBack {
    void ocpcActivityCallBack(String s);
}

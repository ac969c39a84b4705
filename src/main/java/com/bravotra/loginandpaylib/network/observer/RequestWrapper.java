/*
 * Pairs a decoded response with the JSON of the request that produced it.
 */
package com.bravotra.loginandpaylib.network.observer;

public class RequestWrapper<T> {
    public String json;
    public T data;
}

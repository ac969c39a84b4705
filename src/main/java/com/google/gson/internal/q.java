package com.google.gson.internal;

/** Gson's ObjectConstructor under its short machine name: u() builds the new instance. */
public interface q extends ObjectConstructor<Object> {
    Object u();

    @Override
    default Object construct() {
        return u();
    }
}

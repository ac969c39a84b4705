package com.google.crypto.tink.shaded.protobuf;

/**
 * Stands for Tink's shaded protobuf InvalidProtocolBufferException (tink-android is on the
 * runtime class path only).
 */
public class r0_2 extends java.io.IOException {
    public r0_2(String description) {
        super(description);
    }
}

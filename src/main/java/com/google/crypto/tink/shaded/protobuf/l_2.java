package com.google.crypto.tink.shaded.protobuf;

/**
 * Stands for Tink's shaded protobuf ByteString (tink-android is on the runtime class path only);
 * ApiValue's parseFrom that takes it is never called.
 */
public abstract class l_2 {
}

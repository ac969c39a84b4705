package com.google.crypto.tink.shaded.protobuf;

/**
 * Stands for Tink's shaded protobuf MessageLite (tink-android is on the runtime class path only);
 * ApiValue's key-manager methods that take it are never called.
 */
public interface e1_2 {
}

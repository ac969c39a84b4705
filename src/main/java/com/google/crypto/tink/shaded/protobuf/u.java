package com.google.crypto.tink.shaded.protobuf;

/** Tink's shaded CodedOutputStream size helpers under the names g.kt calls. */
public final class u {
    private u() {}

    public static int h(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int i(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }
}

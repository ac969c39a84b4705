package app.proto;

public final class VersionedKeyValueBuilder
    extends com.google.crypto.tink.shaded.protobuf.h0 {
  public VersionedKeyValueBuilder(com.google.crypto.tink.shaded.protobuf.k0_2 parent) {
    super(parent);
  }
}

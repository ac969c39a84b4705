package app.proto;

public final class VersionedKeyValue
    extends com.google.crypto.tink.shaded.protobuf.k0_2 {

  private int version_;
  private com.google.crypto.tink.shaded.protobuf.l_2 keyValue_ =
      com.google.crypto.tink.shaded.protobuf.l_2.EMPTY;

  public static final int VERSION_FIELD_NUMBER = 1;
  public final int getVersion() { return version_; }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  public final com.google.crypto.tink.shaded.protobuf.l_2 getKeyValue() {
    return keyValue_;
  }

  private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
  private static volatile com.google.crypto.tink.shaded.protobuf.l1_2 PARSER;

  // Registers the default instance with the protobuf runtime.
  static {
    com.google.crypto.tink.shaded.protobuf.k0_2.k(VersionedKeyValue.class, DEFAULT_INSTANCE);
  }

  public static void clearVersion(VersionedKeyValue message) {
    message.version_ = 0;
  }

  public static void setKeyValue(
      VersionedKeyValue message,
      com.google.crypto.tink.shaded.protobuf.l_2 keyValue) {
    message.getClass();
    keyValue.getClass();
    message.keyValue_ = keyValue;
  }

  public static VersionedKeyValueBuilder newBuilder() {
    return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.c();
  }

  public static VersionedKeyValue parseFrom(
      com.google.crypto.tink.shaded.protobuf.l_2 data,
      com.google.crypto.tink.shaded.protobuf.z_2 extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.r0_2 {
    return (VersionedKeyValue) com.google.crypto.tink.shaded.protobuf.k0_2.i(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  // Dispatches the per-message operations requested by the protobuf runtime.
  @Override
  public final Object d(
      com.google.crypto.tink.shaded.protobuf.j0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VersionedKeyValue();

      case NEW_BUILDER:
        return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);

      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {"version_", "keyValue_"};
        VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
        return new com.google.crypto.tink.shaded.protobuf.q1_2(
            defaultInstance, "", objects);
      }

      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;

      case GET_PARSER: {
        com.google.crypto.tink.shaded.protobuf.l1_2 parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new com.google.crypto.tink.shaded.protobuf.i0_2();
            }
          }
        }
        return parser;
      }

      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;

      case SET_MEMOIZED_IS_INITIALIZED:
        return null;

      default:
        throw new UnsupportedOperationException();
    }
  }
}

package app.proto;

public final class GeneratedBuilderA
    extends com.google.crypto.tink.shaded.protobuf.h0 {
  public GeneratedBuilderA(com.google.crypto.tink.shaded.protobuf.k0_2 parent) {
    super(parent);
  }
}

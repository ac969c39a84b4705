package app.proto;

public final class GeneratedBuilderC
    extends com.google.crypto.tink.shaded.protobuf.h0 {
  public GeneratedBuilderC(com.google.crypto.tink.shaded.protobuf.k0_2 parent) {
    super(parent);
  }
}

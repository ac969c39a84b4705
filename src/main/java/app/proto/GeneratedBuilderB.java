package app.proto;

public final class GeneratedBuilderB
    extends com.google.crypto.tink.shaded.protobuf.h0 {
  public GeneratedBuilderB(com.google.crypto.tink.shaded.protobuf.k0_2 parent) {
    super(parent);
  }
}

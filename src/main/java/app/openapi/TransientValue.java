/*
 * Minimal ApiValue built only around a c0_2 type. The key hooks return null or do nothing, and
 * handleScopes ignores its input, so only getType and toString carry data. toString prints that
 * type after a fixed "{Transient} : " prefix.
 */
package app.openapi;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import kotlin.reflect.jvm.internal.impl.types.c0_2;

public final class TransientValue extends ApiValue {
  public TransientValue(c0_2 type) {
    super(type);
  }

  @Override
  public Object createPrimitive(MessageLite key) {
    return null;
  }

  @Override
  public MessageLite parseFrom(ByteString input) throws InvalidProtocolBufferException {
    return null;
  }

  @Override
  public void verifyKey(MessageLite key) throws GeneralSecurityException {
  }

  @Override
  public void handleScopes(String[] scopes) {
  }

  @Override
  public String toString() {
    return "{Transient} : " + getType();
  }
}

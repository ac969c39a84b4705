package app.openapi;

import com.google.crypto.tink.shaded.protobuf.e1_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;

import java.security.GeneralSecurityException;

import kotlin.reflect.jvm.internal.impl.types.c0_2;

/**
 * ApiValue holding only a type; the key, parsing and scope hooks do nothing and return null.
 */
public final class TransientValue extends ApiValue {
  public TransientValue(c0_2 type) {
    super(type);
  }

  @Override
  public Object createPrimitive(e1_2 key) {
    return null;
  }

  @Override
  public e1_2 parseFrom(l_2 input) throws r0_2 {
    return null;
  }

  @Override
  public void verifyKey(e1_2 key) throws GeneralSecurityException {
  }

  @Override
  public void handleScopes(String[] scopes) {
  }

  @Override
  public String toString() {
    // getType cannot fail here because the constructor already rejected a null type.
    return "{Transient} : " + getType();
  }
}

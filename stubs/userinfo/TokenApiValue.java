// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the user-info API value built on the token.
package userinfo;

import login.QqToken;

public class TokenApiValue extends app.openapi.ApiValue {
    public TokenApiValue(QqToken token) {
        super(token);
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.MessageLite parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString input) {
        return null;
    }

    @Override
    public void verifyKey(com.google.crypto.tink.shaded.protobuf.MessageLite key) {
    }

    @Override
    public Object createPrimitive(com.google.crypto.tink.shaded.protobuf.MessageLite key) {
        return null;
    }

    @Override
    public void handleScopes(String[] scopes) {
    }
}

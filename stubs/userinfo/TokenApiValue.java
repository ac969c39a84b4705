// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the user-info API value built on the token.
package userinfo;

import login.QqToken;

public class TokenApiValue extends app.openapi.ApiValue {
    public TokenApiValue(QqToken token) {
        super(token);
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.e1_2 parseFrom(com.google.crypto.tink.shaded.protobuf.l_2 input) {
        return null;
    }

    @Override
    public void verifyKey(com.google.crypto.tink.shaded.protobuf.e1_2 key) {
    }

    @Override
    public Object createPrimitive(com.google.crypto.tink.shaded.protobuf.e1_2 key) {
        return null;
    }

    @Override
    public void handleScopes(String[] scopes) {
    }
}

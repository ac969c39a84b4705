// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the QQ token.
package login;

public class QqToken extends app.auth.Token {
}

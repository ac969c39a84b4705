// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the session: the token (info) and the login agent (manager).
package core;

public class AuthSession {
    public Object info;
    public Object manager;

    public AuthSession(int kind, boolean flag) {
    }
}

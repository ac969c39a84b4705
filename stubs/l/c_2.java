// Stand-in for the HeyTap OpenID SDK (not served): the OpenID service's binder interface.
package l;

public interface c_2 {
}

// Stand-in for the HeyTap OpenID SDK (not served): holds the shared client.
package n;

public class b_2 {
    public static final v3.e a = new v3.e();
}

// Stand-in for the HeyTap OpenID SDK (not served): its OpenID provider interface.
package p;

import android.content.Context;

public interface a_2 {
    String b(Context context);
}

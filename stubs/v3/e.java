// Stand-in for the HeyTap OpenID SDK (not served): the client holding the service binder, its lock and connection.
package v3;

import android.content.Context;
import android.os.RemoteException;

public class e {
    public volatile l.c_2 a;
    public final Object d = new Object();
    public final n.a_2 e_2 = new n.a_2(this);

    /** Asks the bound service for the OpenID; the stand-in service has none to give. */
    public String e(Context context) throws RemoteException {
        return "";
    }
}

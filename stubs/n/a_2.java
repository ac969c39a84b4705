// Stand-in for the HeyTap OpenID SDK (not served): the connection that wakes the client waiting for the binder.
package n;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class a_2 implements ServiceConnection {
    private final v3.e client;

    public a_2(v3.e client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (client.d) {
            client.d.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = null;
    }
}

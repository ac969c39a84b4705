// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): handles an action URI forwarded to AuthActivity.
package action;

import android.content.Intent;
import android.os.Bundle;

public interface ActionHandler {
    void handleActionUri(Intent intent, Bundle bundle);
}

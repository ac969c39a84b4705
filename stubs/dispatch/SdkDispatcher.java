// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its background dispatcher; nothing to dispatch here.
package dispatch;

import common.SdkParams;

public final class SdkDispatcher {
    private static final SdkDispatcher INSTANCE = new SdkDispatcher();
    public SdkParams params;

    public static SdkDispatcher getInstance() {
        return INSTANCE;
    }

    public void start() {
    }
}

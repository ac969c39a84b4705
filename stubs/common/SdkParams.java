// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the parameters of its dispatcher.
package common;

import android.app.Application;

public final class SdkParams {
    public final Application application;
    public final String appId;

    private SdkParams(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public static SdkParams create(Application application, String appId) {
        return new SdkParams(application, appId);
    }
}

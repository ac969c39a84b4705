// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): the device facts it reports.
package device;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtils {
    public String model;

    public void init(Context context) {
        if (model == null && context != null) {
            model = context.getSharedPreferences("device_info_file", 0).getString("build_model", Build.MODEL);
        }
    }
}

// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): holds the device facts.
package common;

import device.DeviceInfoUtils;

public final class DeviceHolder {
    public static final DeviceInfoUtils info = new DeviceInfoUtils();
}

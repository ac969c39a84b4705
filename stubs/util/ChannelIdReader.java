// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): reads the OEM channel id from an APK; a plain APK has none.
package util;

import java.io.File;

public final class ChannelIdReader {
    public static String readChannelId(File apk) {
        return null;
    }
}

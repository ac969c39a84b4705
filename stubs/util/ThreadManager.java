// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): its request executor.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadManager {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}

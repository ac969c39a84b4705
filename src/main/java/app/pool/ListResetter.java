/*
 * Resetter that clears pooled objects, which must be List instances.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}

/*
 * Lends instances from a synchronized androidx pool, falls back to the factory when the pool is
 * empty, and runs the resetter on each instance before storing it back. Poolable instances have
 * their ReleaseGuard flag cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class ResettingPool implements Pools.Pool {
    public final Factory factory;
    public final Pools.SynchronizedPool pool;
    public final Resetter resetter;

    public ResettingPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object instance = this.pool.acquire();
        if (instance == null) {
            instance = this.factory.create();
            if (Log.isLoggable("FactoryPools", 2)) {
                instance.getClass().toString();
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getState().released = false;
        }
        return instance;
    }

    @Override
    public final boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getState().released = true;
        }
        this.resetter.reset(instance);
        // Returns false when the pool is already full, even though the instance has by then been
        // marked released and reset.
        return this.pool.release(instance);
    }
}

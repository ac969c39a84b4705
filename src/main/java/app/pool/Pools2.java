/*
 * Creates ResettingPools backed by a synchronized androidx pool of the given capacity, and all of
 * them share one static AppCore as their resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import app.core.AppCore;

public abstract class Pools2 {
    public static final AppCore sharedLock = new AppCore(1);

    public static ResettingPool createPool(int size, Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        return new ResettingPool(pool, factory, sharedLock);
    }
}

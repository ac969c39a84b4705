/*
 * Hook that ResettingPool calls on every released object before storing it back in the pool.
 */
package app.pool;

public interface Resetter {
    void reset(Object obj);
}

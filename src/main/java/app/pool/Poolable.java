/*
 * Marks pooled objects whose ReleaseGuard ResettingPool flips on acquire and release.
 */
package app.pool;

public interface Poolable {
    ReleaseGuard getState();
}

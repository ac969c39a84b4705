/*
 * Supplies fresh instances to ResettingPool whenever its backing pool is empty.
 */
package app.pool;

public interface Factory {
    Object create();
}

/*
 * Holds a thread-safe group of Disposable objects in an OpenHashSet so they can be disposed
 * together. Unlocked reads of the volatile disposed flag give fast paths, and every change to
 * table happens under this object's monitor after re-checking that flag. delete unlinks an entry
 * found by linear probing without disposing it, and remove disposes it only after a successful
 * delete. dispose detaches the table once and disposes its entries outside the lock.
 */
package app.disposables;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class DisposableSet
        implements Disposable, DisposableContainer {

    /**
     * Written only under the lock; volatile so the unlocked early checks see a dispose made by
     * another thread.
     */
    public volatile boolean disposed;

    /**
     * Null until the first add creates it, and null again after dispose.
     */
    public OpenHashSet table;

    @Override
    public void dispose() {
        if (!disposed) {
            OpenHashSet b;

            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                // Detaching the table under the lock stops later add, delete and size calls from
                // touching it, so its entries can be disposed after the lock is released.
                b = table;
                table = null;
            }

            if (b != null) {
                List<Throwable> errors = null;

                // keys is the raw slot array, so empty slots are null and the instanceof test
                // skips them.
                for (Object d : b.keys) {
                    if (d instanceof Disposable) {
                        try {
                            ((Disposable) d).dispose();
                        } catch (Throwable ex) {
                            // Fatal errors escape at once and leave later entries undisposed;
                            // other failures are collected so the loop still reaches every entry.
                            Exceptions.throwIfFatal(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                }

                if (errors != null) {
                    // A lone failure goes through ExceptionHelper.wrapOrThrow; two or more become
                    // one CompositeException.
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow(errors.get(0));
                    }

                    throw new io.reactivex.exceptions.CompositeException(errors);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet b = table;
                    if (b == null) {
                        b = new OpenHashSet();
                        // 16 slots with a 0.75 load factor
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, mask is 15
                        // and maxSize is 12.
                        b.mask = capacity - 1;
                        b.maxSize = (int) (0.75F * capacity);
                        b.keys = new Object[capacity];
                        table = b;
                    }

                    b.add(d);
                    return true;
                }
            }
        }

        // Reached once the set is disposed: the argument is disposed instead of being stored.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet b = table;
            if (b == null) {
                return false;
            }

            // open-addressing lookup with linear probing
            Object[] keys = b.keys;
            int mask = b.mask;
            int hash = d.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            // Probes the following slots, wrapping through the mask, until an equal key or an
            // empty slot ends the search.
            while (!current.equals(d)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            b.removeEntry(pos, mask, keys);
        }
        return true;
    }

    @Override
    public boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet b = table;
            return b != null ? b.size : 0;
        }
    }
}

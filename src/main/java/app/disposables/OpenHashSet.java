/*
 * Open-addressing set with linear probing. Before add, the caller must set keys to a power-of-two
 * table, mask to its length minus one, and maxSize. add fills the first free slot from the hashed
 * position and doubles the table when size reaches maxSize. removeEntry deletes a slot the caller
 * has already found.
 */
package app.disposables;

/**
 * RxJava's OpenHashSet, whose fields are package-private there: DisposableSet sets up the table
 * and probes it itself. maxSize is the size at which the table is doubled.
 */
public final class OpenHashSet {
    public int mask;
    public int size;
    public int maxSize;
    public Object[] keys;

    private static int mix(int x) {
        // Multiplies, then folds the high 16 bits into the low ones, so the masked index depends
        // on all bits of hashCode.
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        Object[] keys = this.keys;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object current = keys[pos];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
            // Probing wraps around through the mask; a null slot always exists because the table
            // grows before it fills.
            for (;;) {
                pos = (pos + 1) & m;
                current = keys[pos];
                if (current == null) {
                    break;
                }
                if (current.equals(value)) {
                    return false;
                }
            }
        }
        keys[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    public boolean removeEntry(int pos, int m, Object[] keys) {
        size--;
        for (;;) {
            int last = pos;
            pos = (pos + 1) & m;
            Object current;
            for (;;) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int slot = mix(current.hashCode()) & m;
                // The entry at pos stays only if its home slot lies cyclically in (last, pos];
                // otherwise it moves into the hole. Example with mask 7: hole at 2, an entry at 3
                // with home 2 moves, while one with home 3 stays.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            keys[last] = current;
        }
    }

    private void rehash() {
        Object[] old = this.keys;
        int newCap = old.length << 1;
        int m = newCap - 1;
        Object[] keys = new Object[newCap];
        for (int j = old.length - 1, n = size; n != 0; n--) {
            while (old[j] == null) {
                j--;
            }
            int pos = mix(old[j].hashCode()) & m;
            while (keys[pos] != null) {
                pos = (pos + 1) & m;
            }
            keys[pos] = old[j--];
        }
        mask = m;
        // New growth threshold: for example, a 32-slot table grows again at 24 entries.
        maxSize = (int) (0.75F * newCap);
        this.keys = keys;
    }
}

package com.squareup.moshi;

/**
 * RxJava's OpenHashSet (its fields are package-private there) under the names DisposableSet uses:
 * a = mask, b = size, c = max size before a rehash, d = the key table; b(o) adds, c(..) removes a slot.
 */
public final class v_2 {
    public int a;
    public int b;
    public int c;
    public Object d;

    private static int mix(int x) {
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public boolean b(Object value) {
        Object[] keys = (Object[]) d;
        int m = a;
        int pos = mix(value.hashCode()) & m;
        Object current = keys[pos];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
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
        if (++b >= c) {
            rehash();
        }
        return true;
    }

    public boolean c(int pos, int m, Object[] keys) {
        b--;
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
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            keys[last] = current;
        }
    }

    private void rehash() {
        Object[] old = (Object[]) d;
        int newCap = old.length << 1;
        int m = newCap - 1;
        Object[] keys = new Object[newCap];
        for (int j = old.length - 1, n = b; n != 0; n--) {
            while (old[j] == null) {
                j--;
            }
            int pos = mix(old[j].hashCode()) & m;
            while (keys[pos] != null) {
                pos = (pos + 1) & m;
            }
            keys[pos] = old[j--];
        }
        a = m;
        c = (int) (0.75F * newCap);
        d = keys;
    }
}

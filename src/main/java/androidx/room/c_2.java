package androidx.room;

import a5.a_2;

/**
 * Field a picks the target: 0 calls c, 1 calls a, and every other value falls to b.
 */
public final class c_2 implements a_2 {
    public final int a;
    public final InvalidationTracker b;

    public c_2(InvalidationTracker invalidationTracker, int i) {
        this.a = i;
        this.b = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return InvalidationTracker.c(this.b);
            case 1:
                return InvalidationTracker.a(this.b);
            default:
                return InvalidationTracker.b(this.b);
        }
    }
}

package n4;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under its short machine name: b is the io scheduler. */
public final class e {
    public static final Scheduler b = Schedulers.io();
}

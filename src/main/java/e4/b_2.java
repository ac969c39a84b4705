package e4;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under its short machine name: a is the main-thread scheduler. */
public final class b_2 {
    public static final Scheduler a = new Scheduler() {
        @Override
        public Worker createWorker() {
            return AndroidSchedulers.mainThread().createWorker();
        }
    };
}

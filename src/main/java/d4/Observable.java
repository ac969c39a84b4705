package d4;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * RxJava's Observable under its short machine name: a thin view over io.reactivex.Observable with
 * the operators its callers use.
 */
public class Observable<T> implements ObservableSource<T> {
    protected final io.reactivex.Observable<T> source;

    public Observable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public <R> Observable<R> map(Function<? super T, ? extends R> mapper) {
        return new Observable<>(source.map(mapper));
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(source.observeOn(scheduler));
    }

    public <R> io.reactivex.Observable<R> flatMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return source.flatMap(mapper);
    }

    public io.reactivex.Observable<T> repeatWhen(Function<? super io.reactivex.Observable<Object>, ? extends ObservableSource<?>> handler) {
        return source.repeatWhen(handler);
    }
}

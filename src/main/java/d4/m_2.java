package d4;

import io.reactivex.functions.Function;

/** RxJava's Observable under its other short machine name; map keeps the name. */
public class m_2<T> extends Observable<T> {
    public m_2(io.reactivex.Observable<T> source) {
        super(source);
    }

    @Override
    public <R> m_2<R> map(Function<? super T, ? extends R> mapper) {
        return new m_2<>(source.map(mapper));
    }
}

package app.rx

/** RxJava 2's Observable under the name AppCore imports. */
typealias Observable<T> = io.reactivex.Observable<T>

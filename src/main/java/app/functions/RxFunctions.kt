package app.functions

/** RxJava 2's functional interfaces under the names AppCore implements. */
typealias Callback = io.reactivex.functions.Action
typealias Consumer = io.reactivex.functions.Consumer<Any?>
typealias Mapper = io.reactivex.functions.Function<Any?, Any?>
typealias Predicate = io.reactivex.functions.Predicate<Any?>

package io.reactivex.exceptions

/** RxJava 2's OnErrorNotImplementedException under its short machine name. */
typealias d = OnErrorNotImplementedException

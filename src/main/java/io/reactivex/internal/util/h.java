package io.reactivex.internal.util;

/** RxJava 2's ExceptionHelper.wrapOrThrow under its short machine name. */
public final class h {
    private h() {}

    public static RuntimeException c(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}

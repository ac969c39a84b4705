package e4;

/** RxJava's Scheduler under its short machine name. */
public abstract class Scheduler extends io.reactivex.Scheduler {
}

package log;

/** Tells LogHelper whether the library runs in debug mode. */
public interface DebugProvider {
    boolean isDebug();
}

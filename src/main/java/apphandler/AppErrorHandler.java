package apphandler;

/** The error handler type of BaseApi.getAppErrorHandler; no API sets one. */
public class AppErrorHandler {
}

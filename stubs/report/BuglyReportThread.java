// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): Bugly's report thread, started for a new session; nothing is reported here.
package report;

public class BuglyReportThread extends Thread {
    public BuglyReportThread(Object session, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for a piece of the QQ open SDK (renamed, not served by any registry): Bugly's report thread, started for a new session; nothing is reported here.
package com.tencent.bugly.proguard;

public class b1_2 extends Thread {
    public b1_2(Object session, int kind) {
    }

    @Override
    public void run() {
    }
}

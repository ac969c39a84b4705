/*
 * Turns one of two FloatingWindowService callbacks into a one-argument function: the constructor
 * stores a selector and a wrapped function, and each invoke passes that function and the cast
 * argument to the chosen handler.
 */
package androidx.room;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.sqlite.SQLiteStatement;

import com.solnero.fastClick.service.FloatingWindowService;

public final class e implements Function1 {
    /**
     * The value 1 picks the recorder-setting handler; any other value, including 0, picks the
     * dispose-scoped handler.
     */
    public final int a;
    public final Function1 b;

    public e(Function1 function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 and every other value call FloatingWindowService, each
        // casting the argument to its own expected type.
        switch (this.a) {
            case 1:
                return FloatingWindowService.onRecorderSettingChanged(this.b, (String) obj);
            default:
                return FloatingWindowService.setActiveUntilDisposed(this.b, (DisposableEffectScope) obj);
        }
    }
}

/*
 * One adapter class implements five single-method interfaces, and three of those methods switch on
 * the kind fixed at construction. Only filter and success return normally: filter hands back the
 * text untouched through the identity transformation, and success forwards the received string to
 * FastClickApp. The interpolation, double-function and inclusion methods throw
 * UnsupportedOperationException for every kind.
 */
package app.ui.actions;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.bravotra.loginandpaylib.listener.OnGetOaidListener;
import com.solnero.fastClick.FastClickApp;

public final class LambdaAdapter implements OnGetOaidListener, DoubleFunction, TextInclusionStrategy, VisualTransformation, Interpolator {
    /**
     * Read only by getInterpolation, invoke and isIncluded, where every branch throws, so its
     * value never changes the outcome.
     */
    public final int kind;

    public LambdaAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public TransformedText filter(AnnotatedString annotatedString) {
        // VisualTransformation None maps the text to itself with an identity offset mapping, so
        // kind plays no part here.
        return VisualTransformation.Companion.getNone().filter(annotatedString);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float fraction) {
        // Kinds 8 through 13 and all other values throw alike, so an instance cannot be used as a
        // working Interpolator.
        switch (this.kind) {
            case 8:
                throw new UnsupportedOperationException("not supported");
            case 9:
                throw new UnsupportedOperationException("not supported");
            case 10:
                throw new UnsupportedOperationException("not supported");
            case 11:
                throw new UnsupportedOperationException("not supported");
            case 12:
                throw new UnsupportedOperationException("not supported");
            case 13:
                throw new UnsupportedOperationException("not supported");
            default:
                throw new UnsupportedOperationException("not supported");
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        switch (this.kind) {
            case 1:
                throw new UnsupportedOperationException("not supported");
            case 2:
                throw new UnsupportedOperationException("not supported");
            default:
                throw new UnsupportedOperationException("not supported");
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Kinds 4, 5 and every other value throw, so isIncluded has no normal return.
        switch (this.kind) {
            case 4:
                throw new UnsupportedOperationException("not supported");
            case 5:
                throw new UnsupportedOperationException("not supported");
            default:
                throw new UnsupportedOperationException("not supported");
        }
    }

    @Override // com.bravotra.loginandpaylib.listener.OnGetOaidListener
    public final void success(String str) {
        // Passes the string straight through without consulting kind.
        FastClickApp.onOaidReceived(str);
    }
}

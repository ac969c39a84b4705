/*
 * Image view that dims its whole body while pressed through setPressed as touch feedback.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PressedImageView extends AppCompatImageView {

    public PressedImageView(Context context) {
        super(context);
        init();
    }

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PressedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // 按下时降低整个控件的透明度作为按下效果
            setAlpha(0.7f);
        } else {
            // On release the alpha returns to fully opaque and any color filter on the image is
            // cleared, including one set by callers.
            setAlpha(1f);
            clearColorFilter();
        }
    }
}

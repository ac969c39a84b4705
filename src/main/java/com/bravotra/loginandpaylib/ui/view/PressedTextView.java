/*
 * Text view that dims to 0.7 alpha while pressed and returns to 1 on release. Every constructor
 * makes it clickable and focusable, since the press state that drives setPressed is tracked for
 * clickable views.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PressedTextView extends AppCompatTextView {

    public PressedTextView(Context context) {
        super(context);
        init(null);
    }

    public PressedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PressedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 如果要使用按下效果，必须有点击监听，见setPressed方法中的实现
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha applies to the whole view, background and text together.
        if (pressed) {
            // 按下时降低整个控件的透明度作为按下效果
            setAlpha(0.7f);
        } else {
            setAlpha(1f);
        }
    }
}

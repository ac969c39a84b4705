/*
 * Compound view that shows a login-method icon, a label and an optional last-login tag, inflated
 * from its own layout. Every constructor ends in the three-argument one. That constructor inflates
 * the children first and then applies any XML attributes through the setters, so the attribute
 * values land on the child views.
 */
package com.bravotra.loginandpaylib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravotra.loginandpaylib.R;

public class LoginMethodItemView extends ConstraintLayout {

    private PressedImageView ivLoginMethod;
    private ImageView ivLastLoginTag;
    private TextView tvLoginMethod;

    public LoginMethodItemView(@NonNull Context context) {
        this(context, null);
    }

    public LoginMethodItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginMethodItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before the attributes are read, since the setters below dereference the child
        // views.
        initView(context);

        // Views built in code pass no attributes, so the tag keeps the visibility set in the
        // layout.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginMethodItemView);
            int resId = typedArray.getResourceId(R.styleable.LoginMethodItemView_login_method_icon, 0);
            boolean showLast = typedArray.getBoolean(R.styleable.LoginMethodItemView_show_last_login, false);
            // A resource id of 0 means the attribute is absent, which leaves the layout's icon in
            // place.
            if (resId != 0) {
                setLoginMethodIcon(resId);
            }
            // The word under the icon; without the attribute the label stays empty.
            CharSequence label = typedArray.getText(R.styleable.LoginMethodItemView_login_method_label);
            if (label != null) {
                tvLoginMethod.setText(label);
            }
            // show_last_login defaults to false, so an XML view without it hides the tag with
            // GONE.
            setLastLoginTagVisible(showLast);
            // recycle returns the TypedArray for reuse and must come after all reads.
            typedArray.recycle();
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.loginlib_view_login_method_item, this);
        ivLoginMethod = findViewById(R.id.iv_login_method);
        ivLastLoginTag = findViewById(R.id.iv_last_login_tag);
        tvLoginMethod = findViewById(R.id.tv_login_method);
    }

    public PressedImageView getLoginMethodImageView() {
        return ivLoginMethod;
    }

    public void setLastLoginTag(@DrawableRes int resId) {
        ivLastLoginTag.setImageResource(resId);
    }

    public void setLastLoginTagVisible(boolean visible) {
        ivLastLoginTag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLoginMethodIcon(@DrawableRes int resId) {
        ivLoginMethod.setImageResource(resId);
    }
}

/*
 * Fills the contact-service and agreement text views with clickable, coloured spans. Both methods
 * colour the whole text with color, paint the linked parts with clickColor, and set
 * LinkMovementMethod, without which the ClickableSpans get no taps. The span offsets are fixed
 * character positions in the string resources, so they must change whenever those strings are
 * reworded or translated.
 */
package com.bravotra.loginandpaylib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravotra.loginandpaylib.LoginEntry;
import com.bravotra.loginandpaylib.R;
import com.bravotra.loginandpaylib.ui.activity.WebActivity;

public class SpannableStringUtils {


    public static void setContactServiceTxt(Context context, TextView textView, int color,
                                            int clickColor) {
        // getColor(int) takes a color resource id, so color and clickColor are resource ids, not
        // ARGB values.
        textView.setTextColor(context.getResources().getColor(color));
        String contactServiceTxt = context.getString(R.string.loginlib_contract_service);
        SpannableString spannableString = new SpannableString(contactServiceTxt);
        ClickableSpan serviceSpan = new ClickableSpan() {
            // Overriding without calling super replaces the default link styling. This span only
            // sets the colour, and the separate UnderlineSpan draws the underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(clickColor));
            }

            @Override
            public void onClick(@NonNull View view) {
                // The click does nothing when no contact-service listener is registered on
                // LoginEntry.
                if (LoginEntry.getInstance().getContactServiceListener() != null) {
                    LoginEntry.getInstance().getContactServiceListener().onClick(context);
                }
            }
        };
        // The underline and clickable spans both cover characters 10 to 13, because end 14 is
        // exclusive. The resource string must have at least 14 characters or setSpan throws.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(true);
            }
        }, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceSpan, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    public static void setPrivacyText(Context context, TextView protocolTxt,
                                      String userProtocolUrl, String privacyProtocolUrl,
                                      int color, int clickColor) {
        protocolTxt.setTextColor(context.getResources().getColor(color));
        String legalRegulationTxt = context.getString(R.string.loginlib_phone_login_agreement);
        SpannableString spannableString = new SpannableString(legalRegulationTxt);
        // 服务协议点击事件
        ClickableSpan protocolClickableSpan = new ClickableSpan() {

            // As with the contact span, no super call is made, so this link is drawn in clickColor
            // with no underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(clickColor)); // 设置文字颜色
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the user agreement URL in WebActivity, titled with the user agreement
                // string.
                WebActivity.start(context, userProtocolUrl,
                        context.getString(R.string.loginlib_user_agreement_));
            }
        };

        // 隐私协议点击事件
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(clickColor)); // 设置文字颜色
            }

            @Override
            public void onClick(@NonNull View view) {
                WebActivity.start(context, privacyProtocolUrl,
                        context.getString(R.string.loginlib_privacy_policy_));
            }
        };

        // Characters 7–12 link to the user agreement and 14 to the end link to the privacy policy.
        // Character 13, between the two links, stays plain.
        spannableString.setSpan(protocolClickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 14, legalRegulationTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTxt.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTxt.setText(spannableString);

    }
}

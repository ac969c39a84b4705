/*
 * Builds an 800 ms shake animator for a view. The scale keyframes hold 1 at every point, so only
 * rotation actually moves.
 */
package com.bravotra.loginandpaylib.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimationUtil {
    //通过PropertyAnim实现震动动画
    public static ObjectAnimator getShakeByPropertyAnim(View target){
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.25f, 1f), Keyframe.ofFloat(.5f, 1f), Keyframe.ofFloat(.75f, 1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhScaleY= PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.25f, 1f), Keyframe.ofFloat(.5f, 1f), Keyframe.ofFloat(.75f, 1f), Keyframe.ofFloat(1f, 1f));
        // Rotation keyframes at fractions 0, .2, .4, .6, .8 and 1 swing between -2 and 2 degrees.
        // Starting and ending at 0 leaves the view unrotated when the run finishes. The caller
        // must start the returned animator.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f,0f),Keyframe.ofFloat(.2f, -2f),Keyframe.ofFloat(.4f, 2f),Keyframe.ofFloat(.6f, -2f),Keyframe.ofFloat(.8f, 2f), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator=ObjectAnimator.ofPropertyValuesHolder(target, pvhScaleX, pvhScaleY,pvhRotation);
        animator.setDuration(800);
        return animator;
    }
}

/*
 * Animates Views by sliding them vertically while fading them. The public pair plays translation
 * and alpha together over 400 ms, entering downward into the resting position and exiting back
 * upward.
 */
package com.mirotor.mfun.sdk.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimateUtils {

    private void setAnimateTranslation(View view) {
        // Starts a third more than the view's height above its place; with integer math, a height
        // of 90 starts at -120.
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", -(view.getHeight() * 4 / 3), 0);
        ty.setDuration(300);
        ty.start();
    }

    private void setAnimateAlpha(View view) {
        ObjectAnimator at = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        at.setDuration(300);
        at.start();
    }


    public static void startEnterAnimate(View view, Animator.AnimatorListener listener, float translationY) {
        //先清除动画
        view.clearAnimation();
        // With translationY 100 the view moves from -100 to 0, sliding down into place as alpha
        // rises from 0 to 1.
        ObjectAnimator mt = ObjectAnimator.ofFloat(view, "translationY", -translationY, 0);
        ObjectAnimator at = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400);
        as.play(mt).with(at);//并行
        as.addListener(listener);
        as.start();
    }

    public static void startExitAnimate(View view, Animator.AnimatorListener listener, float translationY) {
        view.clearAnimation();
        // Mirrors the entry: moves from 0 to -translationY while fading out, and here the listener
        // may be null.
        ObjectAnimator mt = ObjectAnimator.ofFloat(view, "translationY", 0, -translationY);
        ObjectAnimator at = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400);
        as.play(mt).with(at);//并行
        if (listener != null)
            as.addListener(listener);
        as.start();
    }


}

/*
 * Builds horizontal slide animations whose offset is one full screen width, and pairs them to swap
 * a title bar and a search bar. The four factories differ only in their start and end X, and each
 * keeps its end position through fillAfter. The two start methods run an in-animation and an
 * out-animation together on two views and clear each one when it ends. The caller then sets the
 * views' final visibility.
 */
package com.dorderia.renovation_c.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dorderia.renovation_c.app.MyApplication;

public class AnimationUtils {

    /**
     * A duration in milliseconds for callers of the factories.
     */
    public static final int DURATION = 500;

    public static Animation getRightToLeftIn(int duration) {
        // Enters from the right: starts one screen width to the right (for example 1080 px) and
        // ends at the view's own position.
        Animation animation = new TranslateAnimation(Utils.getScreenWidth(MyApplication.getContext()), 0, 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation getLeftToRightIn(int duration) {
        // Enters from the left: starts one screen width to the left of the view's own position.
        Animation animation = new TranslateAnimation(-Utils.getScreenWidth(MyApplication.getContext()), 0, 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation getRightToLeftOut(int duration) {
        // Leaves to the left: ends one screen width to the left of where the view began.
        Animation animation = new TranslateAnimation(0, -Utils.getScreenWidth(MyApplication.getContext()), 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation getLeftToRightOut(int duration) {
        // Leaves to the right: ends one screen width to the right of where the view began.
        Animation animation = new TranslateAnimation(0, Utils.getScreenWidth(MyApplication.getContext()), 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    public static void startSearchBtnAnimator(final View searchView, final View titleView, int duration) {
        Animation titleToBtn = getRightToLeftIn(duration);
        // The search view slides in from the right while the title view slides out to the left,
        // and both start in the same frame.
        searchView.startAnimation(titleToBtn);

        // onAnimationEnd fires only after later frames, so attaching the listener after
        // startAnimation still catches it.
        titleToBtn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the fillAfter transform, so the view's own layout
                // and the visibility the caller set decide what stays on screen.
                searchView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation searchOut = getRightToLeftOut(duration);
        titleView.startAnimation(searchOut);
        searchOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * This is the reverse of startSearchBtnAnimator: the search view slides out to the right while
     * the title view slides back in from the left, and each is cleared when its animation ends.
     */
    public static void startSearchInputAnimator(final View titleView, final View searchView, int duration) {
        Animation titleToBtn = getLeftToRightOut(duration);
        searchView.startAnimation(titleToBtn);

        titleToBtn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                searchView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation searchOut = getLeftToRightIn(duration);
        titleView.startAnimation(searchOut);
        searchOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}

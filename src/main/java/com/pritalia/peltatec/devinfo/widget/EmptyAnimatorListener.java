/*
 * Gives every Animator.AnimatorListener callback an empty body, including both isReverse
 * overloads, so a subclass overrides only the events it cares about and the rest are ignored.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.animation.Animator;

/**
 * Animator Listener empty implementation for easy extending
 */
class EmptyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
    }

    @Override
    public void onAnimationStart(Animator animator, boolean isReverse) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

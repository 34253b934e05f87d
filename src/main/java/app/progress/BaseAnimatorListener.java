/*
 * Gives a listener for one animation event, such as the end, without writing the other three
 * callbacks; any callback a subclass leaves alone has no effect.
 */
package app.progress;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class BaseAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

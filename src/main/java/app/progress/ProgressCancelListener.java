package app.progress;

import android.animation.Animator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class ProgressCancelListener extends BaseAnimatorListener {
    public final CircularProgressIndicator indicator;
    public final double endAngle;

    /**
     * Remembers the angle to apply to the indicator when the animation is cancelled
     *
     * @param indicator - The CircularProgressIndicator to set the angle for
     * @param endAngle  - the angle to set
     */
    public ProgressCancelListener(CircularProgressIndicator indicator, double endAngle) {
        this.indicator = indicator;
        this.endAngle = endAngle;
    }

    /**
     * On cancel the indicator jumps straight to endAngle, truncated toward zero by the int cast
     * (90.7 becomes 90). It is then redrawn, and s is cleared afterwards.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        indicator.sweepAngle = (int) endAngle;
        indicator.invalidate();
        indicator.progressAnimator = null;
    }
}

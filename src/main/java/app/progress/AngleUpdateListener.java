/*
 * Copies each animation frame's value into a circular progress indicator's sweep angle and asks
 * the view to redraw.
 */
package app.progress;

import android.animation.ValueAnimator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final CircularProgressIndicator indicator;

  public AngleUpdateListener(CircularProgressIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The "angle" property must hold Integer values, or this cast throws ClassCastException.
    indicator.sweepAngle = (int) animation.getAnimatedValue("angle");
    indicator.invalidate();
  }
}

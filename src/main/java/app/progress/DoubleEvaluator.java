/*
 * Linearly interpolates between two Double values for a value animator; the indicator passed to
 * the constructor is not kept.
 */
package app.progress;

import android.animation.TypeEvaluator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator {
  public DoubleEvaluator(CircularProgressIndicator indicator) {
  }

  @Override
  public Object evaluate(float fraction, Object value1, Object value2) {
    double value1Double = (Double) value1;
    double value2Double = (Double) value2;
    // From 10.0 to 20.0 at fraction 0.25 this gives 10 + 0.25 × 10 = 12.5; non-Double inputs throw
    // ClassCastException above.
    return value1Double + fraction * (value2Double - value1Double);
  }
}

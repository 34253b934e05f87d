package app.progress;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public final class PatternFormatter implements CircularProgressIndicator.ProgressTextAdapter {
  /**
   * Pattern to format progress
   * Uses String.format(String, ...) method to format numbers
   */
  public String pattern;

  public PatternFormatter(String pattern) {
    this.pattern = pattern;
  }

  /**
   * The value is passed as a double, so the pattern needs a floating-point specifier such as %.0f.
   * A %d specifier makes String.format throw IllegalFormatConversionException.
   */
  @Override
  public String formatText(double value) {
    return String.format(pattern, value);
  }

}

/*
 * Holds the attribute id array for the indicator's styled attributes and each attribute's index
 * within it, for reading values from a TypedArray obtained with that array.
 */
package app.progress;

public final class CircularProgressIndicatorAttrs {
  /**
   * Seventeen ids in ascending order; the index constants below count 0 to 16 in the same order,
   * so inserting or reordering an id would shift every index after it.
   */
  public static final int[] CircularProgressIndicator =
      new int[]{2130903305, 2130903311, 2130903312, 2130903316,
          2130903337, 2130903377, 2130903411,
          2130903416, 2130903417, 2130903677,
          2130903678, 2130903681, 2130903682,
          2130903683, 2130903741, 2130903825, 2130903832
      };

  /**
   * Each constant is a position in the array above, not an attribute id; for example direction, at
   * 0, reads the first entry.
   */
  public static final int CircularProgressIndicator_direction =
      0;

  public static final int CircularProgressIndicator_dotColor =
      1;

  public static final int CircularProgressIndicator_dotWidth =
      2;


  public static final int CircularProgressIndicator_drawDot = 3;

  public static final int CircularProgressIndicator_enableProgressAnimation =
      4;

  public static final int CircularProgressIndicator_fillBackground =
      5;

  public static final int CircularProgressIndicator_formattingPattern =
      6;


  public static final int CircularProgressIndicator_gradientEndColor =
      7;

  public static final int CircularProgressIndicator_gradientType =
      8;

  public static final int CircularProgressIndicator_progressBackgroundColor =
      9;


  public static final int CircularProgressIndicator_progressBackgroundStrokeWidth =
      10;


  public static final int CircularProgressIndicator_progressCap =
      11;

  public static final int CircularProgressIndicator_progressColor =
      12;


  public static final int CircularProgressIndicator_progressStrokeWidth =
      13;


  public static final int CircularProgressIndicator_startAngle =
      14;


  public static final int CircularProgressIndicator_textColor =
      15;


  public static final int CircularProgressIndicator_textSize =
      16;
}

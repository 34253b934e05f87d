/* Stand-in for the CircularProgressIndicator library's view (antonkozyriatskyi, not served): draws an arc of sweepAngle degrees from the top; progressAnimator is its running animator, ProgressTextAdapter its text formatter. */
package antonkozyriatskyi.circularprogressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    public int sweepAngle;
    public ValueAnimator progressAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        // Only the arc is drawn, whereas the library also draws a background circle, the progress
        // text and an end dot.
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, sweepAngle, false, paint);
    }
}

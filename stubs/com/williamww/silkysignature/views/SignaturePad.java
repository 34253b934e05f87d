/* Stand-in for silky-signature's SignaturePad (not served here): a View that draws the strokes of touch
   events into its bitmap by setting pixels (Canvas paints nothing under the test host), and tells its
   listener when a stroke starts, when a stroke is done and when it is cleared. */
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {
    /** Listener: a stroke started, a stroke was signed, the pad was cleared. */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    static final int PEN = 2; // pen radius in pixels
    OnSignedListener listener;
    Bitmap bitmap;
    float lastX, lastY;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bitmap = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (listener != null) listener.onStartSigning();
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                line(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            default:
                return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) listener.onSigned();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /** Clears the pad. */
    public void clear() {
        bitmap = null;
        invalidate();
        if (listener != null) listener.onClear();
    }

    /** The strokes on white. */
    public Bitmap getSignatureBitmap() {
        return copy(Color.WHITE);
    }

    /** The strokes on a transparent background. */
    public Bitmap getTransparentSignatureBitmap() {
        return copy(Color.TRANSPARENT);
    }

    Bitmap pad() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    Bitmap copy(int background) {
        Bitmap src = pad();
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (px[i] == Color.TRANSPARENT) px[i] = background;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Sets black pixels along the segment, PEN pixels around each point of it. */
    void line(float x0, float y0, float x1, float y1) {
        // Stamps a black square of side 2 * PEN + 1 (5 pixels) at each of steps + 1 points along a
        // straight segment, one point per pixel of its longer side, so (0,0) to (10,3) gives 11
        // points; the library draws smoothed strokes whose width varies with speed and whose color
        // can be set.
        Bitmap b = pad();
        int steps = (int) Math.max(1, Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)));
        for (int s = 0; s <= steps; s++) {
            int cx = Math.round(x0 + (x1 - x0) * s / steps), cy = Math.round(y0 + (y1 - y0) * s / steps);
            for (int px = cx - PEN; px <= cx + PEN; px++) {
                for (int py = cy - PEN; py <= cy + PEN; py++) {
                    if (px >= 0 && py >= 0 && px < b.getWidth() && py < b.getHeight()) b.setPixel(px, py, Color.BLACK);
                }
            }
        }
    }
}

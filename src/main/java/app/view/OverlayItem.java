/*
 * Frame layout that wraps a main view supplied by the subclass and adds a flip button at its
 * top-end corner. A white stroked border, drawn as the background, and the flip button together
 * show selection. The constructor adds both children and starts with the controls visible. A touch
 * down selects the item, and moves follow the finger using raw screen coordinates kept in lastX
 * and lastY.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A movable item over a picture: its main view inside a frame, with control items (the frame's
 * border and the flip control, which mirrors the main view). The controls show while the item is
 * selected; dragging the item moves it.
 */
public abstract class OverlayItem extends FrameLayout {
    public ImageView imageViewFlip;
    /**
     * Drawn as the background only while the controls show; the constructor gives it a 3 px white
     * stroke.
     */
    public final GradientDrawable frame = new GradientDrawable();
    /**
     * Raw screen position of the previous touch event, the origin of the next move's delta.
     */
    public float lastX, lastY;

    public OverlayItem(Context context) {
        super(context);
        frame.setStroke(3, Color.WHITE);
        // Leaves an 8 px band around the children, inside which the border background is drawn.
        setPadding(8, 8, 8, 8);
        imageViewFlip = new ImageView(context);
        imageViewFlip.setImageResource(android.R.drawable.ic_menu_rotate);
        imageViewFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Negating scaleX mirrors the main view horizontally, and a second tap restores
                // it: 1 becomes -1, then 1 again.
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        addView(getMainView());
        addView(imageViewFlip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // A new item starts selected, with its flip button and border showing.
        setControlItemsHidden(false);
    }

    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return imageViewFlip;
    }

    public void setItemSelected(boolean selected) {
        setControlItemsHidden(!selected);
    }

    public void setControlItemsHidden(boolean hidden) {
        imageViewFlip.setVisibility(hidden ? GONE : VISIBLE);
        setBackground(hidden ? null : frame);
    }

    /** A touch selects the item; dragging moves it by as much as the finger moved. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setItemSelected(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates stay steady while the view itself moves; e.g. lastX 100 and
            // rawX 130 move the item 30 px right.
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        // Recorded after every event, including the down, so the first move is measured from where
        // the finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true claims the gesture, so the later move events reach this view.
        return true;
    }
}

package app.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A movable item over a picture: its main view inside a frame, with control items.
 */
public abstract class OverlayItem extends FrameLayout {
    public ImageView imageViewFlip;

    public OverlayItem(Context context) {
        super(context);
        addView(getMainView());
    }

    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return imageViewFlip;
    }

    public void setItemSelected(boolean selected) {
    }

    public void setControlItemsHidden(boolean hidden) {
    }
}

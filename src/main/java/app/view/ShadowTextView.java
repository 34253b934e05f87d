/*
 * A TextView whose setSize hands the size to setTextSize, which reads it in scaled pixels (sp).
 */
package app.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The text of a TextItemView; its shadow comes from setShadowLayer.
 */
public class ShadowTextView extends TextView {

    public ShadowTextView(Context context) {
        super(context);
    }

    public void setSize(int size) {
        setTextSize(size);
    }
}

/*
 * Supplies a styled ShadowTextView as an overlay item's main view and forwards text, colour, size
 * and typeface changes to it. The view is built on the first getMainView call; until then every
 * setter is ignored and getText returns null.
 */
package app.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A type of OverlayItem which has
 * a text as a main view.
 */
public class TextItemView extends OverlayItem
{
    public ShadowTextView textView;

    @Override
    public View getMainView()
    {
        if ( textView != null )
            return textView;

        // Default style: white, centred text at size 200 with a black shadow of radius 4 and no
        // offset, so it stays legible on both light and dark images.
        textView = new ShadowTextView( getContext() );
        textView.setTextColor( Color.WHITE );
        textView.setGravity( Gravity.CENTER );
        textView.setTextSize( 200 );
        textView.setShadowLayer( 4, 0, 0, Color.BLACK );
        // Match-parent params make the text fill its FrameLayout parent, centred in it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT );
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams( params );

        // Building the text view hides the flip control whenever the base class provides one.
        if ( getImageViewFlip() != null )
            getImageViewFlip().setVisibility( View.GONE );

        return textView;
    }

    public String getText()
    {
        return textView != null ? textView.getText().toString() : null;
    }

    public void setColor( int color )
    {
        if ( textView != null )
            textView.setTextColor( color );
    }

    public void setSize( int value )
    {
        if ( textView != null )
            textView.setSize( value );
    }

    public void setText( String value )
    {
        if ( textView != null )
            textView.setText( value );
    }

    public void setTypeFace( Typeface value )
    {
        if ( textView != null )
            textView.setTypeface( value );
    }

    /**
     * Empty override: selecting or deselecting a text item has no effect here.
     */
    @Override
    public void setItemSelected( boolean selected )
    {
    }

    /**
     * Protected, so only subclasses or code in this package can create text items.
     */
    protected TextItemView() {
        super( null );
    }
}

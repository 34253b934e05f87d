/*
 * Uses an ImageView as an overlay item's main view and records an owner id for the item. The
 * ImageView is created lazily by getMainView, and every image setter and getImageBitmap
 * dereference it, so getMainView has to run before any of them.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A type of OverlayItem which has
 * an image as a main view.
 */
public class ImageItemView extends OverlayItem
{
    public ImageView imageView;

    public String ownerId;

    /**
     * Assumes the current drawable is a BitmapDrawable; a drawable set through setImageDrawable or
     * setImageResource may be another kind and make the cast fail.
     */
    public Bitmap getImageBitmap()
    {
        return ( (BitmapDrawable) imageView.getDrawable() ).getBitmap();
    }

    @Override
    public View getMainView()
    {
        if ( imageView == null ) {
            imageView = new ImageView( getContext() );
        }
        return imageView;
    }

    public String getOwnerId() { return ownerId; }

    public void setImageBitmap( Bitmap value )
    {
        imageView.setImageBitmap( value );
    }

    public void setImageDrawable( Drawable value )
    {
        imageView.setImageDrawable( value );
    }

    public void setImageResource( int value )
    {
        imageView.setImageResource( value );
    }

    public void setOwnerId( String value )
    {
        ownerId = value;
    }

    public ImageItemView( Context context )
    {
        super( context );
    }
}

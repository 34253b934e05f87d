/* Stand-in for iText 5's Image (iText is AGPL and not used): hands on to OpenPDF's Image. */
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

import java.io.IOException;

public class Image implements Element {
    /** Shrink the picture to the page's room within the margins when it overflows it. */
    public boolean scaleToFitLineWhenOverflow;
    /** Alignment (OpenPDF's Image constants). */
    public int alignment;
    /** Border sides (OpenPDF's Rectangle constants). */
    public int border;
    final com.lowagie.text.Image image;

    Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /** An image from encoded bytes (JPEG, PNG, ...). */
    public static Image getInstance(byte[] data) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(data));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Scales the picture to fit the given size, keeping its proportions. */
    public void scaleToFit(Rectangle size) {
        image.scaleToFit(size.getWidth(), size.getHeight());
    }

    /** Scales the picture to fit the given width and height, keeping its proportions. */
    public void scaleToFit(float width, float height) {
        image.scaleToFit(width, height);
    }

    @Override
    public com.lowagie.text.Element toElement(com.lowagie.text.Document document) {
        // These fields take effect only when the image is added, and the fit uses the page within
        // its margins in both directions; iText's setters change the image at once.
        if (scaleToFitLineWhenOverflow) {
            float w = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            float h = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin();
            image.scaleToFit(Math.min(w, image.getScaledWidth()), Math.min(h, image.getScaledHeight()));
        }
        image.setAlignment(alignment);
        image.setBorder(border);
        return image;
    }
}

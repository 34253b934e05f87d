/* Stand-in for iText 5's PageSize (iText is AGPL and not used): OpenPDF's A4 page. */
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class PageSize {
    /**
     * OpenPDF's Rectangle here, where iText's A4 is iText's own Rectangle.
     */
    public static final Rectangle A4 = com.lowagie.text.PageSize.A4;
}

/* Stand-in for iText 5's DocumentException (iText is AGPL and not used): the checked exception of the PDF
   stand-ins, carrying OpenPDF's unchecked one. */
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Throwable cause) {
        super(cause);
    }
}

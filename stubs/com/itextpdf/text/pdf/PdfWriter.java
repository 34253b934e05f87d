/* Stand-in for iText 5's PdfWriter (iText is AGPL and not used): hands on to OpenPDF's PdfWriter. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {
    /** Writes the document to the stream as PDF (the stream is closed with the document). */
    public static PdfWriter getInstance(Document document, OutputStream out) throws DocumentException {
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(document.document, out);
            // Returns an empty writer; iText's returns the working writer itself.
            return new PdfWriter();
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}

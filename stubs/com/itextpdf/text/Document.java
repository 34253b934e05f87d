/* Stand-in for iText 5's Document (iText is AGPL and not used): hands on to OpenPDF's Document. */
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class Document {
    public final com.lowagie.text.Document document;

    public Document(Rectangle page, float left, float right, float top, float bottom) {
        document = new com.lowagie.text.Document(page, left, right, top, bottom);
    }

    /** Opens the document (after a writer, com.itextpdf.text.pdf.PdfWriter, was attached). */
    public void open() {
        document.open();
    }

    public boolean add(Element element) throws DocumentException {
        try {
            return document.add(element.toElement(document));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void close() {
        document.close();
    }
}

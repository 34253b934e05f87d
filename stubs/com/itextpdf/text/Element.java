/* Stand-in for iText 5's Element: something a document (com.itextpdf.text.Document) adds, handed on to OpenPDF. */
package com.itextpdf.text;

/**
 * Only toElement here; iText's Element declares type, process and getChunks and holds the
 * alignment constants.
 */
public interface Element {
    /** The OpenPDF element to add to the given document. */
    com.lowagie.text.Element toElement(com.lowagie.text.Document document);
}

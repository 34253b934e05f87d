/* Stand-in for iText 5's PdfWriter (shrunk name; iText is AGPL and not used): hands on to OpenPDF's PdfWriter. */
package d.g.b.y0;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

import d.g.b.j;
import d.g.b.k;

public class c3 {
    /** Writes the document to the stream as PDF (the stream is closed with the document). */
    public static c3 a(j document, OutputStream out) throws k {
        try {
            PdfWriter.getInstance(document.document, out);
            return new c3();
        } catch (DocumentException e) {
            throw new k(e);
        }
    }
}

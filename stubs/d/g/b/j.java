/* Stand-in for iText 5's Document (shrunk name; iText is AGPL and not used): hands on to OpenPDF's Document. */
package d.g.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;

public class j {
    public final Document document;

    public j(Rectangle page, float left, float right, float top, float bottom) {
        document = new Document(page, left, right, top, bottom);
    }

    /** Opens the document (after a writer, d.g.b.y0.c3, was attached). */
    public void a() {
        document.open();
    }

    public boolean a(l element) throws k {
        try {
            return document.add(element.toElement(document));
        } catch (DocumentException e) {
            throw new k(e);
        }
    }

    public void close() {
        document.close();
    }
}

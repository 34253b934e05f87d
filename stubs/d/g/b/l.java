/* Stand-in for iText 5's Element (shrunk name): something a document (d.g.b.j) adds, handed on to OpenPDF. */
package d.g.b;

import com.lowagie.text.Document;
import com.lowagie.text.Element;

public interface l {
    /** The OpenPDF element to add to the given document. */
    Element toElement(Document document);
}

/* Stand-in for iText 5's PageSize (shrunk name): OpenPDF's A4 page, as the page (d) and as the size
   that pictures are fitted to (f). */
package d.g.b;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class g0 {
    public static final Rectangle d = PageSize.A4;
    public static final Rectangle f = PageSize.A4;
}

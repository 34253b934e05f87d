/* Stand-in for iText 5's Image (shrunk name; iText is AGPL and not used): hands on to OpenPDF's Image. */
package d.g.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

import java.io.IOException;

public class r implements l {
    /** Shrink the picture to the page's room within the margins when it overflows it. */
    public boolean V;
    /** Alignment (OpenPDF's Image constants). */
    public int y;
    /** Border sides (OpenPDF's Rectangle constants). */
    public int h_3;
    final Image image;

    r(Image image) {
        this.image = image;
    }

    /** An image from encoded bytes (JPEG, PNG, ...). */
    public static r a(byte[] data) throws k, IOException {
        try {
            return new r(Image.getInstance(data));
        } catch (DocumentException e) {
            throw new k(e);
        }
    }

    /** Scales the picture to fit the given size, keeping its proportions. */
    public void b(Rectangle size) {
        image.scaleToFit(size.getWidth(), size.getHeight());
    }

    /** Scales the picture to fit the given width and height, keeping its proportions. */
    public void a(float width, float height) {
        image.scaleToFit(width, height);
    }

    @Override
    public Element toElement(Document document) {
        if (V) {
            float w = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            float h = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin();
            image.scaleToFit(Math.min(w, image.getScaledWidth()), Math.min(h, image.getScaledHeight()));
        }
        image.setAlignment(y);
        image.setBorder(h_3);
        return image;
    }
}

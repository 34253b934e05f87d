/* Stand-in for iText 5's DocumentException (shrunk name; iText is AGPL and not used): the checked
   exception of the PDF stand-ins, carrying OpenPDF's unchecked one. */
package d.g.b;

public class k extends Exception {
    public k(Throwable cause) {
        super(cause);
    }
}

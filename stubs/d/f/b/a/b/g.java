/* Stand-in for a Google Analytics Tracker under the shrunk name d.f.b.a.b.g (not served): sends nothing. */
package d.f.b.a.b;

public class g {
}

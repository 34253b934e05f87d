/* Stand-in for Google Mobile Ads' ad request parameters, shrunk name d.f.b.a.j.a.qn2 (not served): a(String) adds a test device to d. */
package d.f.b.a.j.a;

import java.util.HashSet;

public class qn2 {
    public final HashSet<String> d = new HashSet<>();

    public void a(String testDevice) {
        d.add(testDevice);
    }
}

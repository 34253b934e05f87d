/* Stand-in for Google Mobile Ads' built ad request, shrunk name d.f.b.a.j.a.rn2 (not served). */
package d.f.b.a.j.a;

public class rn2 {
    public rn2(qn2 parameters) {
    }
}

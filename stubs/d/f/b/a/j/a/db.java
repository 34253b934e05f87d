/* Stand-in for Google Mobile Ads' mediation adapter creator, shrunk name d.f.b.a.j.a.db (not served). */
package d.f.b.a.j.a;

public class db {
}

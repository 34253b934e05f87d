/* Stand-in for Google Mobile Ads' AdListener under its shrunk name d.f.b.a.a.c_2 (not served): callbacks that do nothing unless overridden; b(int) is the failure with an error code. */
package d.f.b.a.a;

public abstract class c_2 {
    public void H() {
    }

    public void K() {
    }

    public void L() {
    }

    public void b(int errorCode) {
    }
}

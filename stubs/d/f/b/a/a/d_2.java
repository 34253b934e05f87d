/* Stand-in for Google Mobile Ads' AdLoader under its shrunk name d.f.b.a.a.d_2 (not served): a load is answered with no fill through the builder's ad listener. */
package d.f.b.a.a;

import android.content.Context;

import d.f.b.a.j.a.sl2;

public class d_2 {
    public final sl2 builder;

    public d_2(Context context, sl2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        if (builder.adListener != null) {
            builder.adListener.b(k.ERROR_CODE_NO_FILL);
        }
    }
}

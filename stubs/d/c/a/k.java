/* Stand-in for Glide's request manager (shrunk name): makes requests (d.c.a.j) for a model. */
package d.c.a;

import android.content.Context;

public class k {
    final Context context;

    public k(Context context) {
        this.context = context;
    }

    /** A request for a path or Uri string. */
    public j a(String model) {
        j request = new j(context);
        request.G = model;
        request.M = true;
        return request;
    }

    public j load(String model) {
        return a(model);
    }

    /** A bitmap request; the caller sets its model (fields G and M). */
    public j c() {
        return new j(context);
    }
}

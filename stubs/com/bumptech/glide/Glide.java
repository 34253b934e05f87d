/* Stand-in for Glide (image loading; not served here): the entry point DocumentAdapter calls. */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static d.c.a.k with(Context context) {
        return new d.c.a.k(context);
    }
}

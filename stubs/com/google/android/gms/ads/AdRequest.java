/* Stand-in for Google Mobile Ads' AdRequest (not served); AdRequest.Builder is its builder, whose field a holds the test devices. */
package com.google.android.gms.ads;

import d.f.b.a.j.a.qn2;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public final qn2 a = new qn2();
    }
}

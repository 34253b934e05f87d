/* Stand-in for Glide's request manager: makes requests (RequestBuilder) for a model. */
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for a path or Uri string. */
    public RequestBuilder load(String model) {
        RequestBuilder request = new RequestBuilder(context);
        request.model = model;
        request.isModelSet = true;
        return request;
    }

    /** A bitmap request; the caller sets its model (fields model and isModelSet). */
    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }
}

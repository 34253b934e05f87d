/* Stand-in for Glide (image loading; not served here): the entry point, giving the request manager. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    /**
     * There is no lifecycle binding here, unlike Glide.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

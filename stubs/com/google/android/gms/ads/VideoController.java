/* Stand-in for Google Mobile Ads' VideoController (not served): it holds no video. */
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        // Always false here; the library's returns true when the ad has a video.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}

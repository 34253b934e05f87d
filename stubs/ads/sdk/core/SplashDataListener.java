/* Stand-in for the ad SDK's splash data callbacks (ads.sdk.core, not served). */
package ads.sdk.core;

import org.json.JSONObject;

public interface SplashDataListener {
    void onSuccess();

    void onReload();

    void onUpdate(String url);

    void onRedirect(String url);

    void onGetExtraData(JSONObject data);
}

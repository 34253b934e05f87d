package app.model;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstRunPrefs {
    public SharedPreferences preferences;

    public FirstRunPrefs(Context context) {
        // Uses a preferences file named after the package, opened in private mode.
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setFirstRun(boolean value) {
        // apply() commits in the background; the flag is stored under the key "first".
        preferences.edit().putBoolean("first", value).apply();
    }
}

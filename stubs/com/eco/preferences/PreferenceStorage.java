// Stand-in for the maker's preference storage (com.eco.preferences), which can't be had: each
// environment is a shared-preferences file of its own.
package com.eco.preferences;

import android.content.Context;

public final class PreferenceStorage {
    public static final String CROSSPROMO_FS_ENVIRONMENT = "crosspromo_fs";

    private PreferenceStorage() {
    }

    public static void putString(Context context, String environment, String key, String value) {
        context.getSharedPreferences(environment, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

// Stand-in for the maker's start-up framework (com.eco.framework), which can't be had: it keeps the
// app's configuration and its integrations for the other stand-ins.
package com.eco.framework;

import com.eco.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Framework {
    private static String configuration = "{}";
    private static Class<? extends Wrapper>[] integrations;

    private Framework() {
    }

    public static void init(String json, Class<? extends Wrapper>[] integrationClasses) {
        configuration = json;
        integrations = integrationClasses;
    }

    public static JSONObject getConfiguration() {
        try {
            return new JSONObject(configuration);
        } catch (JSONException e) {
            throw new IllegalStateException("The app's configuration is not valid JSON", e);
        }
    }
}

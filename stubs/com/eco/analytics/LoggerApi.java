// Stand-in for the maker's analytics (com.eco.analytics), which can't be had: every event goes to
// the log with its parameters.
package com.eco.analytics;

import android.util.Log;

import java.util.Map;

public class LoggerApi {
    public static final String TAG = "Analytic";

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEvent(String event, Map<String, Object> parameters) {
        Log.i(TAG, event + " " + parameters);
    }
}

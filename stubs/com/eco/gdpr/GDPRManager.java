// Stand-in for the maker's consent module (com.eco.gdpr), which can't be had. It shows no consent
// screen: where the configuration asks for none ("auth_gdpr": false) the policy counts as accepted.
// Its addresses come from the configuration.
package com.eco.gdpr;

import android.os.Handler;
import android.os.Looper;

import com.eco.framework.Framework;
import com.eco.rxbase.Wrapper;

import org.json.JSONObject;

public class GDPRManager extends Wrapper {

    /** Tells the listener on the main thread, after the caller has returned. */
    public void addPolicyListener(PolicyListener listener) {
        JSONObject configuration = Framework.getConfiguration();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configuration.optBoolean("auth_gdpr", true)) {
                listener.onPolicyError("A consent screen is asked for, and none can be shown here");
            } else {
                listener.onPolicyAccepted(configuration.optString("gdpr_support"));
            }
        });
    }

    public String getPrivacyUrl() {
        return Framework.getConfiguration().optString("main_privacy_domain");
    }

    public String getTosUrl() {
        return Framework.getConfiguration().optString("main_tos_domain");
    }
}

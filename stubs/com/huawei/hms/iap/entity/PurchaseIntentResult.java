// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account, unless a test's own call signs one in (IapClient.signIn).
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    /** The store's purchase screen, when there is one to show. */
    public static class Status {
        private final Intent resolution;

        public Status(Intent resolution) {
            this.resolution = resolution;
        }

        public boolean hasResolution() {
            return resolution != null;
        }

        public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
            // Starts a plain intent, so SendIntentException never comes, unlike the SDK's.
            activity.startActivityForResult(resolution, requestCode);
        }
    }
}

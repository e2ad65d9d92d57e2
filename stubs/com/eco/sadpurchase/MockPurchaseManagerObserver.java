// Stand-in for the maker's purchase manager (com.eco.sadpurchase): what it tells its observers.
package com.eco.sadpurchase;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public abstract class MockPurchaseManagerObserver {
    public abstract void restoreDidFailWithError(Map<String, Object> params);

    public abstract void inAppRestoreDidComplete(Map<String, Object> params);

    public abstract void inAppPurchaseDidComplete(Map<String, Object> params);

    public abstract void didFailToUpdateInAppsAndSubscriptionsWithError(Map<String, Object> params);

    public abstract void didUpdateInApps();

    public abstract void didUpdateSubscriptions();

    public abstract void subscriptionRestoreDidComplete(Map<String, Object> params);

    public abstract void subscriptionPurchaseDidComplete(Map<String, Object> params);

    public abstract void shouldRestorePurchases();

    public abstract void shouldPurchaseSubscription(Map<String, Object> params);

    public abstract void shouldPurchaseSubscription(Map<String, Object> params, Activity activity);

    public abstract void shouldPurchaseInApp(Map<String, Object> params);

    public abstract void shouldPurchaseInApp(Map<String, Object> params, Activity activity);

    public abstract void onOfferActivityResult(int requestCode, int resultCode, Intent data);
}

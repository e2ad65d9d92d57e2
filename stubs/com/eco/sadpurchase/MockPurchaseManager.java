// Stand-in for the maker's purchase manager (com.eco.sadpurchase), which can't be had. It keeps the
// subscriptions the app offers and hands a completed purchase, and the answer of a screen the app
// started for a result, to its observers; it never decides that anything is paid.
package com.eco.sadpurchase;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MockPurchaseManager {
    private static final MockPurchaseManager INSTANCE = new MockPurchaseManager();

    private final Set<MockPurchaseManagerObserver> observers = new LinkedHashSet<>();
    private final List<Map<String, Object>> subscriptions = new ArrayList<>();

    private MockPurchaseManager() {
    }

    public static MockPurchaseManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(MockPurchaseManagerObserver observer) {
        observers.add(observer);
    }

    public void setSubscriptions(List<? extends Map<String, Object>> list) {
        subscriptions.clear();
        subscriptions.addAll(list);
    }

    public void handleSubscriptionPurchaseCompletion(Map<String, Object> result) {
        for (MockPurchaseManagerObserver observer : new ArrayList<>(observers)) {
            observer.subscriptionPurchaseDidComplete(result);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (MockPurchaseManagerObserver observer : new ArrayList<>(observers)) {
            observer.onOfferActivityResult(requestCode, resultCode, data);
        }
    }
}

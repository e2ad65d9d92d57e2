// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account, unless a test's own call signs one in (IapClient.signIn).
package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * This stub has no signatures or continuation token; the SDK's result has both.
 */
public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }
}

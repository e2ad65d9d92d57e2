// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account: nothing can be bought and nothing is owned.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;

public class IapClient {
    /** Status of a store that has no signed-in account. */
    public static final int NOT_SIGNED_IN = 60050;

    public interface PriceType {
        int IN_APP_SUBSCRIPTION = 2;
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request) {
        return Task.failed(new IapApiException(NOT_SIGNED_IN, "no account is signed in to the store"));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
        return Task.failed(new IapApiException(NOT_SIGNED_IN, "no account is signed in to the store"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq request) {
        return Task.succeeded(new OwnedPurchasesResult(new ArrayList<>()));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
        return Task.succeeded(new OwnedPurchasesResult(new ArrayList<>()));
    }

    /** Reads what the store's purchase screen put in its result intent. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(
                data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra("errMsg"),
                data.getStringExtra("inAppPurchaseData"));
    }
}

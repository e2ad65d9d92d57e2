// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account: nothing can be bought and nothing is owned.
package com.huawei.hms.iap;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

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

    /** How long the store takes to answer a request. */
    public static final long ANSWER_MILLIS = 200;

    public interface PriceType {
        int IN_APP_SUBSCRIPTION = 2;
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request) {
        return answer(null, new IapApiException(NOT_SIGNED_IN, "no account is signed in to the store"));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
        return answer(null, new IapApiException(NOT_SIGNED_IN, "no account is signed in to the store"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq request) {
        return answer(new OwnedPurchasesResult(new ArrayList<>()), null);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
        return answer(new OwnedPurchasesResult(new ArrayList<>()), null);
    }

    private static <T> Task<T> answer(T result, Exception exception) {
        Task<T> task = new Task<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> task.complete(result, exception), ANSWER_MILLIS);
        return task;
    }

    /** Reads what the store's purchase screen put in its result intent. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(
                data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_FAILED),
                data.getStringExtra("errMsg"),
                data.getStringExtra("inAppPurchaseData"));
    }
}

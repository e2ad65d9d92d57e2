// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account: nothing can be bought and nothing is owned. Only a test's own call to signIn
// signs an account in, whose store offers products at the test's prices; nothing is owned even then.
package com.huawei.hms.iap;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IapClient {
    /** Status of a store that has no signed-in account. */
    public static final int NOT_SIGNED_IN = 60050;

    /** How long the store takes to answer a request. */
    public static final long ANSWER_MILLIS = 200;

    public interface PriceType {
        int IN_APP_SUBSCRIPTION = 2;
    }

    /** The store's purchase screen; its intent names the product in the extra "productId". */
    private static final String PURCHASE_SCREEN = "com.huawei.hms.iap.PURCHASE";

    /** Price of each product the signed-in account's store offers; null while no account is signed in. */
    private static Map<String, String> offered;

    /** For tests only: signs in an account whose store offers these products at these prices; null signs it out. */
    public static void signIn(Map<String, String> prices) {
        offered = prices;
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq request) {
        if (offered == null) {
            return answer(null, notSignedIn());
        }
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : request.getProductIds()) {
            // Here a product's name is just its ID; the SDK gives the name set in the store.
            if (offered.containsKey(productId)) products.add(new ProductInfo(productId, productId, offered.get(productId), null));
        }
        return answer(new ProductInfoResult(products), null);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq request) {
        if (offered == null) {
            return answer(null, notSignedIn());
        }
        Intent purchaseScreen = new Intent(PURCHASE_SCREEN).putExtra("productId", request.getProductId());
        return answer(new PurchaseIntentResult(new PurchaseIntentResult.Status(purchaseScreen)), null);
    }

    /**
     * Both owned-purchase calls here answer an empty list, signed in or not; the SDK returns the
     * account's purchases.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq request) {
        return answer(new OwnedPurchasesResult(new ArrayList<>()), null);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq request) {
        return answer(new OwnedPurchasesResult(new ArrayList<>()), null);
    }

    private static IapApiException notSignedIn() {
        return new IapApiException(NOT_SIGNED_IN, "no account is signed in to the store");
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

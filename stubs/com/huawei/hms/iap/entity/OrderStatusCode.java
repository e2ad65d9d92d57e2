// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account, unless a test's own call signs one in (IapClient.signIn).
package com.huawei.hms.iap.entity;

/**
 * Only SUCCESS has the SDK's value here; the SDK's other codes are different numbers.
 */
public final class OrderStatusCode {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_CANCEL = 1;
    public static final int ORDER_STATE_FAILED = 2;
    public static final int ORDER_PRODUCT_OWNED = 3;

    private OrderStatusCode() {
    }
}

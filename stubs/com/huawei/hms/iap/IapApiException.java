// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account, unless a test's own call signs one in (IapClient.signIn).
package com.huawei.hms.iap;

/**
 * This stub extends Exception directly; the SDK's IapApiException extends ApiException, so an
 * ApiException catch misses it here.
 */
public class IapApiException extends Exception {
    private final int statusCode;

    public IapApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

// Stand-in for the app store's in-app purchase SDK, which can't be had. It answers as a store with
// no signed-in account: nothing can be bought and nothing is owned.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

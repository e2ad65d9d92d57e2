// Stand-in for the store's task API (com.huawei.hmf.tasks), which can't be had: what a task hands
// its answer to, later on the main thread.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

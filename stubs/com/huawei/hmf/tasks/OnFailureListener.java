// Stand-in for the store's task API (com.huawei.hmf.tasks), which can't be had: what a task hands
// its failure to, later on the main thread.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

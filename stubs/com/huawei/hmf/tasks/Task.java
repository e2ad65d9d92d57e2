// Stand-in for the store's task API (com.huawei.hmf.tasks), which can't be had: a request's answer,
// which arrives later on the main thread.
// A task is done when the store has answered; its listeners run on the main thread, also those
// added after it is done.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub's Task has no getResult or isSuccessful; the SDK's Task has both.
 */
public final class Task<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception exception;

    public void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        for (OnSuccessListener<T> listener : successListeners) addOnSuccessListener(listener);
        for (OnFailureListener listener : failureListeners) addOnFailureListener(listener);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!done) successListeners.add(listener);
        else if (exception == null) mainHandler.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!done) failureListeners.add(listener);
        else if (exception != null) mainHandler.post(() -> listener.onFailure(exception));
        return this;
    }
}

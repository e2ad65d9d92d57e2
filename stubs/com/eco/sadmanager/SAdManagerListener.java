// Stand-in for the maker's ads manager (com.eco.sadmanager): the callbacks of its listeners. No ad
// is served here, so none of them is ever called.
package com.eco.sadmanager;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface SAdManagerListener {
    void contentIsReady(List<Map<String, Map<String, Object>>> contents);

    void rewardedVideoWillAppear();

    void rewardedVideoDidDisappear(boolean rewarded);

    void rewardedVideoIsFailedToShow(RuntimeException error);

    void rewardedVideoIsReadyToShow();

    void standardBannerCloseButtonClicked();

    void standardBannerIsReadyToShow(View view, Map<String, Object> params);

    void contentViewIsFailedToShow(String placement, RuntimeException error);

    void nativeCloseButtonClicked(String placement);

    void nativeContentNeedClose(String placement);

    void nativeContentDidDisappear(String placement);

    void nativeContentWillAppear(String placement);

    void nativeContentIsReadyToShow(List<String> placements);

    void fullScreenContentWillAppear(String source);

    void fullScreenContentDidDisappear(String source);
}

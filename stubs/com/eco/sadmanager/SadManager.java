// Stand-in for the maker's ads manager (com.eco.sadmanager), which can't be had: it keeps its
// listeners and the ad status; no ad is ever served here.
package com.eco.sadmanager;

import com.eco.sadmanager.support.SAdManagerStatus;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SadManager {
    private static final Set<SAdManagerListener> LISTENERS = new LinkedHashSet<>();
    private static SAdManagerStatus status = SAdManagerStatus.AllElemets;

    private SadManager() {
    }

    public static void addSAdManagerListener(SAdManagerListener listener) {
        LISTENERS.add(listener);
    }

    public static void setAdStatus(SAdManagerStatus adStatus) {
        status = adStatus;
    }
}

/*
 * Acts as a process-wide singleton that connects the app to the ad manager and to analytics.
 * initSadManagerListener builds and registers a listener and then sets up preferences. Of that
 * listener's callbacks, only the full-screen ones do anything: they record the offer source and
 * log show and close events with the source and the stored place. disableAds and enableAds switch
 * the ad manager's status and store the matching purchase flag. A listener must be set through
 * setOnStartOfferCloseListener before a "start_offer" close arrives.
 */
package com.jalvenor.makeyourpettalk.gallery

import android.content.Context
import android.util.Log
import android.view.View
import com.eco.analytics.Analytic
import com.eco.analytics.LoggerApi
import com.eco.sadmanager.SAdManagerListener
import com.eco.sadmanager.SadManager
import com.eco.sadmanager.support.SAdManagerStatus

private const val TAG = "AdsHelper"

object AdsHelper {
    private var mSadManagerListener: SAdManagerListener? = null
    private var mLoggerApi: LoggerApi? = null
    /**
     * Null until initSadManagerListener runs; before then disableAds and enableAds change only the
     * ad status.
     */
    var preferences: PreferencesHelper? = null
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onStarOfferCloseListener: OnStarOfferCloseListener

    fun setOnStartOfferCloseListener(onStarOfferCloseListener: OnStarOfferCloseListener) {
        this.onStarOfferCloseListener = onStarOfferCloseListener
    }

    fun postEvent(event: String) {
        // Fetches the logger on every call; if Analytic returns null, the safe call drops the
        // event.
        mLoggerApi = Analytic.getLoggerApi()
        mLoggerApi?.logEvent(event)
    }

    fun postEventWithParameters(event: String, map: HashMap<String, Any>) {
        mLoggerApi = Analytic.getLoggerApi()
        mLoggerApi?.logEvent(event, map)
    }

    fun initSadManagerListener(context: Context) {
        initSadManager()
        SadManager.addSAdManagerListener(mSadManagerListener)
        // Assigned after the listener is registered, so the callbacks' reads of preferences depend
        // on this step having completed.
        preferences = PreferencesHelper.newInstance(context)
    }

    fun disableAds() {
        SadManager.setAdStatus(SAdManagerStatus.Nothing)
        preferences?.setPurchase(true)
    }

    fun enableAds() {
        SadManager.setAdStatus(SAdManagerStatus.AllElemets)
        preferences?.setPurchase(false)
    }

    private fun initSadManager() {
        mSadManagerListener = object : SAdManagerListener {
            override fun contentIsReady(contents: MutableList<MutableMap<String, MutableMap<String, Any>>>?) {}
            override fun rewardedVideoWillAppear() {}
            override fun rewardedVideoDidDisappear(rewarded: Boolean) {}
            override fun rewardedVideoIsFailedToShow(error: RuntimeException?) {}
            override fun rewardedVideoIsReadyToShow() {}
            override fun standardBannerCloseButtonClicked() {}
            override fun standardBannerIsReadyToShow(view: View?, params: MutableMap<String, Any>?) {}
            override fun contentViewIsFailedToShow(placement: String?, error: RuntimeException?) {}
            override fun nativeCloseButtonClicked(placement: String?) {}
            override fun nativeContentNeedClose(placement: String?) {}
            override fun nativeContentDidDisappear(placement: String?) {}
            override fun nativeContentWillAppear(placement: String?) {}
            override fun nativeContentIsReadyToShow(placements: MutableList<String>?) {}

            override fun fullScreenContentWillAppear(source: String?) {
                Log.e(TAG, "fullScreenContentWillAppear($source)")
                // Stores the source as the current offer, so getOffer reports the last full-screen
                // source shown.
                preferences?.setOffer(source!!)
                val map = HashMap<String, Any>()
                map[KEY_SOURCE] = source!!
                // place is the value last stored through setPlace, or "" if none was stored. For
                // example, source "start_offer" with no stored place logs offerShow with
                // {source=start_offer, place=}.
                map["place"] = preferences?.getPlace()!!
                postEventWithParameters(EVENT_SHOW_OFFER, map)
            }

            override fun fullScreenContentDidDisappear(source: String?) {
                Log.e(TAG, "fullScreenContentDidDisappear($source)")
                // Only the exact source "start_offer" notifies the close listener, and it does so
                // before the close event is logged.
                if(source == "start_offer") {
                    onStarOfferCloseListener.onStartOfferClose()
                }
                val map = HashMap<String, Any>()
                map[KEY_SOURCE] = source!!
                map["place"] = preferences?.getPlace()!!
                postEventWithParameters(EVENT_CLOSE_OFFER, map)
            }
        }
    }

    interface OnStarOfferCloseListener {
        fun onStartOfferClose()
    }
}

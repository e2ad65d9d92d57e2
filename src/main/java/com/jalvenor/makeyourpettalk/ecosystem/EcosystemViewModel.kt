/*
 * Connects the screen to stored purchase state and to analytics. initPurchase copies the stored
 * purchase flag into productPurchased for observers, and the other methods pass values through to
 * PreferencesHelper or AdsHelper.
 */
package com.jalvenor.makeyourpettalk.ecosystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvenor.makeyourpettalk.gallery.AdsHelper
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper

class EcosystemViewModel(
    private val mPreferencesHelper : PreferencesHelper
): ViewModel() {
    private val _productPurchased = MutableLiveData<Boolean>()
    val productPurchased: LiveData<Boolean>
    get() = _productPurchased

    fun initPurchase() {
        // isPurchase yields null until PreferencesHelper.newInstance has opened the preferences,
        // so observers can receive null here.
        _productPurchased.value = mPreferencesHelper.isPurchase()
    }

    fun logEvent(event: String) {
        AdsHelper.postEvent(event)
    }

    fun setOfferPlace(value: String) {
        mPreferencesHelper.setPlace(value)
    }

    fun setPurchase(isPurchase: Boolean) {
        mPreferencesHelper.setPurchase(isPurchase)
    }
}

/*
 * Wraps a single SharedPreferences file named "main" with typed getters and setters for trial,
 * purchase, subscription, offer and place values. Every accessor goes through the companion's
 * preferences field. Until newInstance has run, setters do nothing and getters return null.
 */
package com.jalvenor.makeyourpettalk.gallery

import android.content.Context
import android.content.SharedPreferences

class PreferencesHelper {
    fun isTrialUse(isUse: Boolean) {
        // apply writes to disk asynchronously, but a read made straight after it already sees the
        // new value.
        preferences?.edit()?.putBoolean("trial", isUse)?.apply();
    }

    fun isTrialUse(): Boolean? {
        return preferences?.getBoolean("trial", false)
    }

    fun setPurchase(isPurchase: Boolean) {
        preferences?.edit()?.putBoolean("purchase", isPurchase)?.apply();
    }

    fun setCurrentPurchase(sub: String) {
        preferences?.edit()?.putString("sub", sub)?.apply();
    }

    fun getCurrentPurchase(): String? {
        // Returns "sub" when no subscription has been stored.
        return preferences?.getString("sub", "sub")
    }

    fun isPurchase(): Boolean? {
        return preferences?.getBoolean("purchase", false)
    }

    fun setOffer(offer: String) {
        preferences?.edit()?.putString("offer", offer)?.apply();
    }

    fun getOffer(): String? {
        return preferences?.getString("offer", "")
    }

    fun setPlace(place: String) {
        preferences?.edit()?.putString("place", place)?.apply();
    }

    fun getPlace(): String? {
        return preferences?.getString("place", "")
    }

    companion object {
        private var preferences: SharedPreferences? = null
        private var instance: PreferencesHelper? = null

        fun newInstance(context: Context): PreferencesHelper {
            // The first call creates the singleton and opens the file with its context. Later
            // calls return the same instance and ignore the context they are given.
            return instance ?: PreferencesHelper().also {
                instance = it
                preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)
            }
        }
    }
}

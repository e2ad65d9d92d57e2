/*
 * Starts with a store account and checks the trial flag written to the cross-promo preferences. It
 * then answers two overlapping purchase screens. The first succeeds, which marks the app paid with
 * the trial used. The second is cancelled, which clears the paid state and logs the cancel event.
 */
package com.jalvenor.makeyourpettalk

import android.content.Context
import com.eco.preferences.PreferenceStorage
import com.huawei.hms.iap.entity.OrderStatusCode
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun aCancelledPurchaseAfterAPaidOneMakesTheAppUnpaidAgain() {
        val activity = Device.start(Device.PRICES)
        val trial = activity.getSharedPreferences(PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, Context.MODE_PRIVATE)
        // The flag is stored as a raw JSON string, so the exact text, spacing included, is
        // compared.
        assertEquals("{\"hasTrial\": true }", trial.getString("trial", null))

        // Both plans are tapped before the store answers: two purchase screens are asked for.
        val oneMonth = Device.choosePlan(activity, R.id.oneMonthContainer)
        val oneYear = Device.choosePlan(activity, R.id.sixMonthContainer)
        val preferences = PreferencesHelper.newInstance(activity)
        Device.answer(activity, oneMonth, OrderStatusCode.ORDER_STATE_SUCCESS, "success")
        assertTrue(preferences.isPurchase()!!)
        assertTrue(preferences.isTrialUse()!!)

        // The cancel answers the later screen, so a cancel that arrives after a success still
        // clears isPurchase.
        Device.answer(activity, oneYear, OrderStatusCode.ORDER_STATE_CANCEL, "cancelled by the user")
        assertTrue(Device.events().toString(), Device.events().any { it.startsWith("IAP.buy.cancel ") })
        assertFalse(preferences.isPurchase()!!)
    }
}

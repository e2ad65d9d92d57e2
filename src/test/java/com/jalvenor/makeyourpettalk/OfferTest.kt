/*
 * Covers the offer shown at start when the store has no signed-in account. It checks the
 * placeholder prices, plan selection, a subscribe that starts nothing, closing to the start
 * screen, toggling the terms, and which links open a browser.
 */
package com.jalvenor.makeyourpettalk

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfferTest {
    private fun text(activity: SingleActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun offerShowsItsPlansAndStartsNoPaymentWithoutProducts() {
        val activity = Device.start()
        // With no products loaded, each price shows "..." in place of an amount.
        assertEquals("... / month", text(activity, R.id.oneMonthCost))
        assertEquals("... / year", text(activity, R.id.oneYearCost))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trial).visibility)
        assertTrue(shadowOf(activity.findViewById<VideoView>(R.id.videoOffer)).videoPath.endsWith("videoMain.mp4"))

        Device.click(activity, R.id.oneMonthContainer)
        // Selection shows by swapping container backgrounds: the chosen plan gets
        // start_offer_switch_item and the other gets empty_background.
        assertTrue(Device.isResource(activity.findViewById<View>(R.id.oneMonthContainer).background, R.drawable.start_offer_switch_item))
        assertTrue(Device.isResource(activity.findViewById<View>(R.id.sixMonthContainer).background, R.drawable.empty_background))
        assertEquals(activity.getString(R.string.subscription_terms_1_month, "..."), text(activity, R.id.termsOfUseText))
        Device.click(activity, R.id.subscribeButton)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.purchaseProgressBar).visibility)
        assertNull(ShadowToast.getLatestToast())
        // isPurchase returns a nullable Boolean, and !! makes the test fail outright if it is
        // null.
        assertFalse(PreferencesHelper.newInstance(activity).isPurchase()!!)

        Device.click(activity, R.id.textClose)
        assertEquals(R.id.startFragment, Device.destination(activity))
    }

    @Test
    fun conditionsToggleTheTermsAndLinksOpenOnlyWithAnAddress() {
        val activity = Device.start()
        val terms = activity.findViewById<View>(R.id.subscriptionTerms)
        Device.click(activity, R.id.conditionsUse)
        assertEquals(View.VISIBLE, terms.visibility)
        Device.click(activity, R.id.conditionsUse)
        assertEquals(View.GONE, terms.visibility)

        // The application's shadow records every started activity, and nextStartedActivity reads
        // them back one at a time.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        Device.click(activity, R.id.termsOfUse)
        // Terms of use has no address here, so tapping it starts no activity, while the privacy
        // link opens a VIEW intent.
        assertNull(application.nextStartedActivity)
        Device.click(activity, R.id.privacyPolicyButton)
        val browser = application.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://privacy-cn.appmaker.example/api/v3/privacy/", browser.dataString)
    }
}

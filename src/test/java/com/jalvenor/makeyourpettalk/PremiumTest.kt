package com.jalvenor.makeyourpettalk

import android.view.View
import android.widget.ImageView
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.gallery.PurchaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun completedSubscriptionUnlocksTheContentAndHidesThePremiumButtons() {
        val activity = Device.start()
        PurchaseHelper.successPurchase("1mo")
        Device.settle()
        assertTrue(PreferencesHelper.newInstance(activity).isPurchase()!!)

        // Back from the store's purchase screen, the offer gives way to the start screen.
        Device.controller.pause().resume()
        Device.settle()
        assertEquals(R.id.startFragment, Device.destination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumImage).visibility)

        Device.pickPhoto(activity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumImage).visibility)
        val locked = Device.item(activity, R.id.recyclerViewMouth, 3)
        assertEquals(View.INVISIBLE, locked.findViewById<View>(R.id.premium).visibility)
        locked.performClick()
        assertNotNull(activity.findViewById<ImageView>(R.id.mouth).background)

        Device.click(activity, R.id.ok)
        Device.click(activity, R.id.secret_button)
        Device.click(activity, R.id.sound_choose_button)
        val bird = Device.item(activity, R.id.recyclerViewSoundBottomSheet, 2)
        assertEquals(View.INVISIBLE, bird.findViewById<View>(R.id.premium).visibility)
        bird.performClick()
        Device.settle()
        assertEquals(View.VISIBLE, Device.item(activity, R.id.recyclerViewSoundBottomSheet, 2).findViewById<View>(R.id.okSound).visibility)
        assertFalse(Device.events().contains("blocked"))
    }
}

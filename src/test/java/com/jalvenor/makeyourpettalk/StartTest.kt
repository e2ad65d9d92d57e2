package com.jalvenor.makeyourpettalk

import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.gallery.AdsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun unpaidStartShowsTheOfferAndTheSplashLeavesTheBackStack() {
        val activity = Device.start()
        assertEquals(R.id.startOfferFragment2, Device.destination(activity))
        assertNull(activity.findNavController(R.id.fragmentContainerView).previousBackStackEntry)

        Device.click(activity, R.id.textClose)
        assertEquals(R.id.startFragment, Device.destination(activity))
        assertNull(activity.findNavController(R.id.fragmentContainerView).previousBackStackEntry)
    }

    @Test
    fun paidStartShowsTheStartScreen() {
        val activity = Device.start(paid = true)
        assertEquals(R.id.startFragment, Device.destination(activity))
    }

    @Test
    fun eventsReachTheLogWithTheirParameters() {
        val activity = Device.start(paid = true)
        Device.click(activity, R.id.premiumImage)
        AdsHelper.postEventWithParameters("IAP.buy", hashMapOf("source" to "start_offer", "place" to "button"))

        val events = Device.events()
        assertTrue(events.toString(), events.containsAll(listOf("Main.screen", "go_to_screen")))
        assertTrue(events.toString(), events.any { it.startsWith("IAP.buy ") && "source=start_offer" in it && "place=button" in it })
    }
}

/*
 * Checks what a launch shows, with and without a purchase, and that analytics events carry their
 * parameters. All state goes through Device, so a purchase made on one launch must hold when
 * Device.launch opens the next one.
 */
package com.jalvenor.makeyourpettalk

import androidx.navigation.findNavController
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
        // No entry sits behind the offer, so the splash screen did not stay on the back stack.
        assertNull(activity.findNavController(R.id.fragmentContainerView).previousBackStackEntry)

        Device.click(activity, R.id.textClose)
        assertEquals(R.id.startFragment, Device.destination(activity))
        // Closing the offer leaves the start screen as the root, with nothing left behind it.
        assertNull(activity.findNavController(R.id.fragmentContainerView).previousBackStackEntry)
    }

    @Test
    fun paidStartShowsTheStartScreen() {
        Device.buy(Device.start(Device.PRICES))
        val activity = Device.launch()
        assertEquals(R.id.startFragment, Device.destination(activity))
    }

    @Test
    fun appEventsReachTheLogWithTheirParameters() {
        val activity = Device.start(Device.PRICES)
        Device.click(activity, R.id.textClose)
        Device.click(activity, R.id.premiumImage)
        // The full event list is the failure message, so a failed check shows what was logged.
        assertTrue(Device.events().toString(), Device.events().containsAll(listOf("Main.screen", "premium")))

        // The place the premium button stored goes with the purchase made at the next start.
        Device.buy(Device.launch())
        val events = Device.events()
        // The success event is matched by its prefix, because its parameters follow it on the same
        // log line.
        assertTrue(events.toString(), events.any { it.startsWith("IAP.buy.success ") && "place=button" in it })
    }
}

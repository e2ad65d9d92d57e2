/*
 * Follows a paid user from start to finish. With a store account signed in, the offer shows the
 * store's prices. Buying the monthly plan stores the purchase and logs it. After that, locked
 * mouths, text to speech and premium sounds all work without a blocked event.
 */
package com.jalvenor.makeyourpettalk

import android.view.View
import android.graphics.drawable.AnimationDrawable
import android.speech.tts.TextToSpeech
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun subscriptionBoughtOnTheOfferUnlocksTheContentAndHidesThePremiumButtons() {
        val activity = Device.start(Device.PRICES)
        // The prices come from Device.PRICES and are formatted into the plan strings.
        assertEquals(activity.getString(R.string.one_mouth_cost, "4.99 €"), activity.findViewById<TextView>(R.id.oneMonthCost).text.toString())
        assertEquals(activity.getString(R.string.six_month_cost, "29.99 €"), activity.findViewById<TextView>(R.id.oneYearCost).text.toString())

        // The store's purchase screen intent carries the product id of the tapped plan.
        assertEquals("1mo", Device.buy(activity).getStringExtra("productId"))
        val events = Device.events()
        // The buy event must carry source and place fields; the logged list is printed if the
        // check fails.
        assertTrue(events.toString(), events.any { it.startsWith("IAP.buy.success ") && "source=" in it && "place=" in it })
        assertTrue(PreferencesHelper.newInstance(activity).isPurchase()!!)
        // Back from the store's purchase screen, the offer gives way to the start screen.
        assertEquals(R.id.startFragment, Device.destination(activity))
        // The premium button is hidden on the start screen once paid, and again below on the mouth
        // screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumImage).visibility)

        Device.pickPhoto(activity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumImage).visibility)
        // Position 3, locked for unpaid users, shows no badge here, and tapping it fills the mouth
        // preview.
        val locked = Device.item(activity, R.id.recyclerViewMouth, 3)
        assertEquals(View.INVISIBLE, locked.findViewById<View>(R.id.premium).visibility)
        locked.performClick()
        assertNotNull(activity.findViewById<ImageView>(R.id.mouth).background)

        Device.click(activity, R.id.ok)
        // Text to speech: the engine reports ready, the keyboard opens, and the typed text is spoken.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Calls the engine's init listener by hand with SUCCESS, so the screen treats speech as
        // available.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        Device.click(activity, R.id.secret_button)
        assertTrue(activity.findViewById<View>(R.id.ttsEdit).hasFocus())
        val keyboard = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).build()
        // Sends a 300 px keyboard with no navigation bar to the content view. HeightProvider
        // reports the full 300, and the text row is lifted by that amount.
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(android.R.id.content), keyboard)
        val row = activity.findViewById<View>(R.id.ttsContainer)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(-300f, row.translationY, 0.1f)
        activity.findViewById<EditText>(R.id.ttsEdit).setText("hello")
        Device.click(activity, R.id.ttsStart)
        // The text is synthesized to a file, and the shadow keeps the last text it was given.
        assertEquals("hello", shadowOf(tts).lastSynthesizeToFileText)
        // Ending the utterance by hand is what starts the sticker's mouth animation.
        shadowOf(tts).utteranceProgressListener.onDone(null)
        Device.settle()
        assertTrue((activity.findViewById<View>(R.id.sticker).background as AnimationDrawable).isRunning)

        Device.click(activity, R.id.sound_choose_button)
        val bird = Device.item(activity, R.id.recyclerViewSoundBottomSheet, 2)
        assertEquals(View.INVISIBLE, bird.findViewById<View>(R.id.premium).visibility)
        bird.performClick()
        Device.settle()
        // The premium sound at position 2 is taken and ticked without any blocked event.
        assertEquals(View.VISIBLE, Device.item(activity, R.id.recyclerViewSoundBottomSheet, 2).findViewById<View>(R.id.okSound).visibility)
        assertFalse(Device.events().contains("blocked"))
    }
}

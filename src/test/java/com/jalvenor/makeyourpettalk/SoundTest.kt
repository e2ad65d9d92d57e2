/*
 * Exercises the sound screen reached through Device.toSoundScreen. The tests cover the sound sheet
 * with free and premium sounds playing against the mouth animation, the shared speed and pitch
 * slider, recording, leaving while work is still running, and text to speech blocked for unpaid
 * users. They also cover stickers added, moved and deleted from the strip and the see-all grid,
 * settings opened over the screen, and OK writing frames and opening the video screen. Each test
 * starts through Device.start, which clears the preferences helper, the FileProvider cache and the
 * loaded products.
 */
package com.jalvenor.makeyourpettalk

import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvenor.makeyourpettalk.settings.SettingsFragment2
import com.jalvenor.makeyourpettalk.sound.SoundEntity
import com.jalvenor.makeyourpettalk.sound.SoundFragment
import com.jalvenor.makeyourpettalk.sound.SoundItem
import com.jalvenor.makeyourpettalk.video.VideoFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SoundTest {
    /**
     * Looks the item up again on every call, scrolling to it first, so checks see its state after
     * the list rebinds.
     */
    private fun sound(activity: SingleActivity, position: Int) = Device.item(activity, R.id.recyclerViewSoundBottomSheet, position)

    private fun playIcon(activity: SingleActivity, position: Int) =
        sound(activity, position).findViewById<ImageView>(R.id.smallPlayButton).drawable

    /**
     * Presses play and reads the first frame's duration, which follows the speed setting: 150 ms
     * by default and 100 ms at speed 5.
     */
    private fun frameDuration(activity: SingleActivity): Int {
        Device.click(activity, R.id.playAnim)
        return (activity.findViewById<View>(R.id.sticker).background as AnimationDrawable).getDuration(0)
    }

    @Test
    fun freeSoundPlaysWithTheMouthUntilItEnds() {
        val activity = Device.toSoundScreen()
        Device.click(activity, R.id.sound_choose_button)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bs).visibility)
        // Robolectric's MediaPlayer reports Device.SOUND_MILLIS, 2000 ms, which the sheet shows as
        // 00:02.
        assertEquals("Dog", sound(activity, 0).findViewById<TextView>(R.id.soundName).text.toString())
        assertEquals("00:02", sound(activity, 0).findViewById<TextView>(R.id.soundDuration).text.toString())
        assertEquals(View.VISIBLE, sound(activity, 2).findViewById<View>(R.id.premium).visibility)

        // For an unpaid user, a premium sound logs blocked and gets no tick.
        sound(activity, 2).performClick()
        assertTrue(Device.events().contains("blocked"))
        assertEquals(View.INVISIBLE, sound(activity, 2).findViewById<View>(R.id.okSound).visibility)

        // A free sound starts a looping rather than one-shot sticker animation, and its button
        // turns to pause.
        sound(activity, 0).performClick()
        val animation = activity.findViewById<View>(R.id.sticker).background as AnimationDrawable
        assertTrue(animation.isRunning)
        assertFalse(animation.isOneShot)
        assertTrue(Device.isResource(playIcon(activity, 0), R.drawable.ic_baseline_pause_24))
        assertEquals(View.VISIBLE, sound(activity, 0).findViewById<View>(R.id.okSound).visibility)

        // Moving the main looper's clock past the sound's 2000 ms lets completion stop the
        // animation and restore the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Device.SOUND_MILLIS + 100L))
        assertFalse(animation.isRunning)
        assertTrue(Device.isResource(playIcon(activity, 0), R.drawable.ic_small_play_button))
    }

    @Test
    fun pitchAndSpeedSlidersSetTheirValuesAndCancelResetsThem() {
        val activity = Device.toSoundScreen()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        // One slider serves both speed and pitch; its listener is taken from the shadow to replay
        // user gestures.
        val slider = shadowOf(seekBar).onSeekBarChangeListener
        assertEquals(150, frameDuration(activity))

        Device.click(activity, R.id.speed_change_button)
        // The slider opens at 10 for speed.
        assertEquals(10, seekBar.progress)
        // Setting progress from code is not a user drag, so the stop-tracking call below is what
        // applies speed 5 and takes frames from 150 to 100 ms.
        seekBar.progress = 5
        slider.onStopTrackingTouch(seekBar)
        assertEquals(100, frameDuration(activity))

        Device.click(activity, R.id.tonality_change_button)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.seekBarContainer).visibility)
        assertEquals(10, seekBar.progress)
        // Pitch is fed through onProgressChanged with fromUser true. After two taps close and
        // reopen the panel, the slider reads 3, not 1.
        slider.onProgressChanged(seekBar, 1, true)
        Device.click(activity, R.id.tonality_change_button)
        Device.click(activity, R.id.tonality_change_button)
        assertEquals(3, seekBar.progress)

        // Cancel hides the panel and resets both values: frames return to 150 ms and pitch returns
        // to 10.
        Device.click(activity, R.id.cancel)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.seekBarContainer).visibility)
        assertEquals(150, frameDuration(activity))
        Device.click(activity, R.id.tonality_change_button)
        assertEquals(10, seekBar.progress)
    }

    @Test
    fun recordingStartsOnATapAndPlaysAfterTheNext() {
        val activity = Device.startRecording()
        val progress = activity.findViewById<ProgressBar>(R.id.progressBarCircle)
        assertEquals(View.VISIBLE, progress.visibility)
        // idleFor advances the main looper's clock, so the recording's timed updates run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(progress.progress in 25..35)

        // A second tap on record stops it, hides the circle and plays the recording with the
        // mouth.
        Device.click(activity, R.id.buttonRecording)
        assertEquals(View.INVISIBLE, progress.visibility)
        assertTrue((activity.findViewById<View>(R.id.sticker).background as AnimationDrawable).isRunning)
    }

    @Test
    fun leavingWhileRecordingAndSpeakingEndsBoth() {
        val activity = Device.startRecording()
        // Going back while a recording and speech are pending must leave no callback that fails
        // against the gone screen.
        Device.toolbarBack(activity)
        assertEquals(R.id.lipsStickersFragment, Device.destination(activity))
        // The recording's 10 s run out after the screen has gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

        // The speech engine, on its own thread, finishes a text after the screen has gone.
        var error: Throwable? = null
        // A throw on the background thread would not fail the test by itself, so it is caught and
        // checked after join.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        thread {
            try { engine.utteranceProgressListener.onDone(null) } catch (e: Throwable) { error = e }
        }.join()
        // Runs anything the callback posted to the main thread, and those tasks must not throw
        // either.
        Device.settle()
        assertNull(error)
    }

    @Test
    fun soundNamedByNoStringShowsItsName() {
        val activity = Device.toSoundScreen()
        val screen = Device.screen(activity) as SoundFragment
        // Replaces the adapter's list with one sound whose name is not a string resource, so the
        // sheet must show the raw name.
        screen.soundAdapter.setSoundEntities(listOf(SoundEntity(SoundItem("file:///android_asset/Sounds/dog.mp3", "sound_cow", 2))))
        Device.click(activity, R.id.sound_choose_button)
        assertEquals("sound_cow", sound(activity, 0).findViewById<TextView>(R.id.soundName).text.toString())
    }

    @Test
    fun textToSpeechIsBlockedUnpaid() {
        val activity = Device.toSoundScreen()
        Device.click(activity, R.id.secret_button)
        assertTrue(Device.events().contains("blocked"))
        // When blocked, the speech button's image switches to tts_button_block.
        assertTrue(Device.isResource(activity.findViewById<ImageView>(R.id.secret_button).drawable, R.drawable.tts_button_block))
    }

    @Test
    fun stickerIsAddedMovedAndDeleted() {
        val activity = Device.toSoundScreen()
        // The stickers menu swaps the sound tools for the sticker tools.
        Device.menu(activity, R.id.stickersMenu)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.stickersTools).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.soundTools).visibility)

        // Tapping a group opens it and shows backToGroup; inside the group, position 2 is locked
        // and position 0 is free.
        Device.item(activity, R.id.recyclerViewStcHorizontal, 0).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backToGroup).visibility)
        val container = activity.findViewById<RelativeLayout>(R.id.stickerContainer)
        val before = container.childCount
        Device.item(activity, R.id.recyclerViewStcHorizontal, 2).performClick()
        assertTrue(Device.events().contains("blocked"))
        assertEquals(before, container.childCount)

        Device.item(activity, R.id.recyclerViewStcHorizontal, 0).performClick()
        Device.settle()
        assertEquals(before + 1, container.childCount)
        val sticker = container.getChildAt(before)
        // A new sticker becomes the container's last child and starts 160 px wide.
        assertEquals(160, sticker.layoutParams.width)

        // A drag of 20 right and 10 down at rotation 0 adds 20 to the left margin, so the expected
        // 70 means the sticker started at 50.
        Device.touch(sticker, MotionEvent.ACTION_DOWN, 5f to 5f)
        Device.touch(sticker, MotionEvent.ACTION_MOVE, 25f to 15f)
        Device.touch(sticker, MotionEvent.ACTION_UP, 25f to 15f)
        assertEquals(70, (sticker.layoutParams as RelativeLayout.LayoutParams).leftMargin)
        val delete = activity.findViewById<View>(R.id.deleteSticker)
        // Touching a sticker shows the delete button, which removes the sticker and then hides
        // again.
        assertEquals(View.VISIBLE, delete.visibility)
        Device.click(activity, R.id.deleteSticker)
        assertEquals(before, container.childCount)
        assertEquals(View.GONE, delete.visibility)
    }

    @Test
    fun seeAllGridSpansGroupHeadersAndAddsFreeStickers() {
        val activity = Device.toSoundScreen()
        Device.menu(activity, R.id.stickersMenu)
        Device.click(activity, R.id.seeAllStcTools)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bsStickers).visibility)
        val grid = activity.findViewById<RecyclerView>(R.id.allStickersRecycler)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Group headers span all 4 columns and stickers take one, so positions 0 and 4 are headers
        // around three stickers.
        assertEquals(listOf(4, 1, 1, 1, 4), (0..4).map { spans.getSpanSize(it) })

        val container = activity.findViewById<RelativeLayout>(R.id.stickerContainer)
        val before = container.childCount
        // Position 1 is the first sticker of the first group, and tapping it adds that sticker to
        // the screen.
        Device.item(activity, R.id.allStickersRecycler, 1).performClick()
        assertEquals(before + 1, container.childCount)
    }

    @Test
    fun settingsOpenOverTheSoundScreenAndTheirBackClosesThem() {
        val activity = Device.toSoundScreen()
        Device.menu(activity, R.id.optionsMenu)
        // Settings are a fragment on the activity's own manager, laid over the navigation host
        // rather than being a navigation destination.
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment2>().single()
        assertTrue(Device.events().contains("show.settings"))

        settings.requireView().findViewById<View>(R.id.privacyPolicy).performClick()
        assertEquals("https://privacy-cn.appmaker.example/api/v3/privacy/",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        val toolbar = settings.requireView().findViewById<Toolbar>(R.id.toolbarStartFragment)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The settings toolbar's navigation button removes the fragment and leaves the sound
        // screen as the current destination.
        Device.settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingsFragment2 })
        assertEquals(R.id.soundFragment, Device.destination(activity))
    }

    @Test
    fun okWritesOneJpegPerMouthFrameAndOpensTheVideoScreen() {
        val activity = Device.toSoundScreen()
        Device.click(activity, R.id.sound_choose_button)
        sound(activity, 0).performClick()
        val container = activity.findViewById<View>(R.id.stickerContainer)

        // Clicked directly instead of through Device.click, so the destination is checked before
        // the looper runs anything posted.
        activity.findViewById<View>(R.id.ok).performClick()
        assertEquals(R.id.videoFragment, Device.destination(activity))
        val arguments = VideoFragmentArgs.fromBundle(activity.findNavController(R.id.fragmentContainerView).currentBackStackEntry!!.arguments!!)
        // One JPEG is written per mouth frame, three here, each as wide as the sticker container.
        assertEquals(3, arguments.imagesPathList.size)
        for (path in arguments.imagesPathList) {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            assertEquals("image/jpeg", options.outMimeType)
            assertEquals(container.width, options.outWidth)
        }
        assertEquals("file:///android_asset/Sounds/dog.mp3", arguments.soundPath)
        // soundDuration is passed as a string of milliseconds.
        assertEquals(Device.SOUND_MILLIS.toString(), arguments.soundDuration)
        // The defaults carry through: 150 ms per frame and pitch 10.
        assertEquals(150, arguments.oneFrameDuration)
        assertEquals(10, arguments.pitch)
        // Leaving stops the video that the screen began to build.
        Device.toolbarBack(activity)
    }
}

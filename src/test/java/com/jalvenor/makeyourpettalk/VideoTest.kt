package com.jalvenor.makeyourpettalk

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /** Waits for the video the screen builds and returns its file, as the VideoView was given it. */
    private fun built(activity: SingleActivity): File {
        val videoView = activity.findViewById<VideoView>(R.id.videoView)
        // The video counts as built once the screen has set a URI on the VideoView.
        Device.waitUntil(240) { shadowOf(videoView).videoURIString != null }
        val uri = Uri.parse(shadowOf(videoView).videoURIString)
        assertEquals("content", uri.scheme)
        // A content URI has no file path, so the file is found by its last segment in the app's
        // Output folder.
        return File(activity.getExternalFilesDir("Output"), uri.lastPathSegment!!)
    }

    /**
     * ffprobe prints one CSV line per stream. A video stream gives "video,576,720" and an audio
     * stream gives "audio,,", which trimming turns into "audio".
     */
    private fun streams(file: File): List<String> =
        ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", file.path)
            .start().inputStream.bufferedReader().readLines().map { it.trimEnd(',') }

    private fun seconds(file: File): Double =
        ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=duration", "-of", "csv=p=0", file.path)
            .start().inputStream.bufferedReader().readText().trim().toDouble()

    /** The pitch of the video's sound: rising zero crossings a second in the audio that ffmpeg decodes. */
    private fun frequency(file: File): Double {
        // ffmpeg decodes the sound to raw mono 16-bit little-endian samples at 44100 Hz on
        // standard output.
        val pcm = ProcessBuilder("ffmpeg", "-v", "error", "-i", file.path, "-ac", "1", "-ar", "44100", "-f", "s16le", "-")
            .start().inputStream.readBytes()
        // The low byte is masked and the high byte keeps its sign, so the bytes 0x00, 0xFF give
        // -256.
        val samples = IntArray(pcm.size / 2) { (pcm[2 * it].toInt() and 0xff) or (pcm[2 * it + 1].toInt() shl 8) }
        // A crossing counts once the wave has gone past a margin on both sides, so near-silence adds none.
        val margin = samples.maxOf { abs(it) } / 4
        val rises = ArrayList<Int>()
        var below = false
        samples.forEachIndexed { i, sample ->
            if (sample < -margin) below = true
            else if (sample > margin && below) { rises.add(i); below = false }
        }
        // n rises span n-1 periods. For example, 441 rises from sample 0 to 44000 give 440 * 44100
        // / 44000 = 441 Hz. No rise at all throws, and a single rise gives NaN.
        return (rises.size - 1) * 44100.0 / (rises.last() - rises.first())
    }

    @Test
    fun videoIsBuiltWithTheSoundThenPlaysSharesAndDeletes() {
        val activity = Device.startRecording()
        // The host's microphone: a steady 440 Hz tone, as long as a sound, in the file the app records to.
        val recording = File(activity.externalCacheDir, "audiorecord.mp3").path
        // The container is set with -f because the .mp3 name would pick another. waitFor completes
        // the file before the taps.
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=${Device.SOUND_MILLIS / 1000.0}",
            "-c:a", "aac", "-f", "mp4", recording).start().waitFor()
        Device.click(activity, R.id.buttonRecording)
        Device.click(activity, R.id.tonality_change_button)
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        // The listener is called directly, as if a user had moved the bar to 15.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 15, true)
        Device.click(activity, R.id.ok)
        val progress = activity.findViewById<View>(R.id.videoPrepareContainer)
        assertEquals(View.VISIBLE, progress.visibility)

        val video = built(activity)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(listOf("video,576,720", "audio"), streams(video))
        // Pitch 15 is 500 cents up: 440 Hz becomes 587 Hz.
        assertEquals(587.3, frequency(video), 587.3 * 0.03)
        // 2000 ms of sound at 150 ms a frame: 13 frames and the first once more, each 0.3 s (8 frames
        // at 25 fps), played twice as fast.
        assertEquals(14 * 0.32 / 2, seconds(video), 0.05)

        Device.click(activity, R.id.videoView)
        // Each tap on the video flips the play button between hidden and shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.playVideo).visibility)
        Device.click(activity, R.id.videoView)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.playVideo).visibility)

        Device.click(activity, R.id.downloadVideoButton)
        // Sharing starts a chooser without a result, so it is read from the application's queue.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        Device.click(activity, R.id.deleteVideoButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This lets the deletion and the navigation back run before the checks.
        Device.settle()
        assertFalse(video.exists())
        assertEquals(R.id.startFragment, Device.destination(activity))
    }

    @Test
    fun aRecordingThatHoldsNoSoundEndsInAudioError() {
        val activity = Device.startRecording()
        // The host's microphone gives nothing before the second tap.
        Device.click(activity, R.id.buttonRecording)
        Device.click(activity, R.id.ok)
        // The toast comes later, so it is polled for.
        Device.waitUntil(240) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("AUDIO ERROR", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoPrepareContainer).visibility)
    }

    @Test
    fun withoutSoundTheMotionVideoPlaysAndAudioNotFoundShows() {
        val activity = Device.toSoundScreen()
        Device.click(activity, R.id.ok)
        val video = built(activity)
        assertEquals("AUDIO NOT FOUND", ShadowToast.getTextOfLatestToast())
        // Only the video stream is checked, so an audio stream may or may not be present.
        assertTrue(streams(video).contains("video,576,720"))
        // No sound: the three frames and the first once more.
        assertEquals(4 * 0.32 / 2, seconds(video), 0.05)
    }
}

package com.jalvenor.makeyourpettalk

import android.content.Context
import com.eco.preferences.PreferenceStorage
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.gallery.PurchaseHelper
import com.jalvenor.makeyourpettalk.utils.combineImagesAndVideos
import com.jalvenor.makeyourpettalk.utils.getFilePath
import com.simform.videooperations.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private fun input(path: String, image: Boolean) = Paths().apply { filePath = path; imageFile = image }

    @Test
    fun slideshowImagesTakeTheirAudioFromTheSilentInputAfterAllFiles() {
        val command = combineImagesAndVideos(
            arrayListOf(input("a.jpg", true), input("b.jpg", true), input("c.mp4", false)), 576, 720, "0.3", "out.mp4").toList()
        assertEquals(listOf("-loop", "1", "-framerate", "25", "-t", "0.3", "-i", "a.jpg"), command.subList(0, 8))
        assertEquals(listOf("-i", "c.mp4", "-f", "lavfi", "-t", "0.1", "-i", "anullsrc"), command.subList(16, 24))
        val filter = command[command.indexOf("-filter_complex") + 1]
        assertTrue(filter, filter.startsWith("[0:v]scale=576x720,setdar=576/720[0v];"))
        assertTrue(filter, filter.endsWith("[0v][3:a][1v][3:a][2v][2:a]concat=n=3:v=1:a=1 [v][a]"))
        assertEquals("out.mp4", command.last())
    }

    @Test
    fun outputNamesFollowTheirKind() {
        val context = RuntimeEnvironment.getApplication()
        val video = File(getFilePath("VIDEO", context, "8"))
        assertEquals(context.getExternalFilesDir("Output"), video.parentFile)
        assertTrue(video.name, video.name.matches(Regex("Output\\d+V8\\.mp4")))
        assertTrue(getFilePath("MP3", context, "6").endsWith("M6.mp3"))
        assertTrue(getFilePath("M4A", context, "6").endsWith(".m4a"))
    }

    @Test
    fun purchaseResultsSetThePaidStateAndTheTrialIsRecorded() {
        val activity = Device.start()
        val trial = activity.getSharedPreferences(PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, Context.MODE_PRIVATE)
        assertEquals("{\"hasTrial\": true }", trial.getString("trial", null))

        val preferences = PreferencesHelper.newInstance(activity)
        PurchaseHelper.errorPurchase(1, "cancelled", "1mo")
        assertFalse(preferences.isPurchase()!!)
        PurchaseHelper.successPurchase("12motrial")
        assertTrue(preferences.isPurchase()!!)
        assertTrue(preferences.isTrialUse()!!)
    }
}

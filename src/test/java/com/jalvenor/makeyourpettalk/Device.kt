package com.jalvenor.makeyourpettalk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.eco.analytics.LoggerApi
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OrderStatusCode
import com.jalvenor.makeyourpettalk.crop.CropImageFragmentDirections
import com.jalvenor.makeyourpettalk.gallery.PreferencesHelper
import com.jalvenor.makeyourpettalk.gallery.PurchaseHelper
import com.jalvenor.makeyourpettalk.start.StartFragmentDirections
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** The host's side: starts the app from its launcher activity and acts on it as a user would. */
object Device {
    /**
     * Length every sound reports in ms; timers and durations in the tests are checked against it.
     */
    const val SOUND_MILLIS = 2000
    /**
     * Set by launch; buy pauses and resumes the activity through it.
     */
    lateinit var controller: ActivityController<SingleActivity>

    /** What the store offers once a test signs an account in: the app's two plans at these prices. */
    val PRICES = mapOf("1mo" to "4.99 €", "12motrial" to "29.99 €")

    /**
     * Starts the newly installed app. The store has no signed-in account, unless the test signs one in
     * whose store offers [store].
     */
    fun start(store: Map<String, String>? = null): SingleActivity {
        // Robolectric's MediaPlayer plays any source it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0) }
        // Each test is a new process: FileProvider's folders, the app's preferences and loaded products
        // are the test's own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The next PreferencesHelper.newInstance then builds a helper on this test's application.
        PreferencesHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PurchaseHelper.products = null
        // Before launch, so the splash and the offer already see this store.
        IapClient.signIn(store)
        return launch()
    }

    /** Starts the launcher activity, as the app's icon does. */
    fun launch(): SingleActivity {
        // setup runs create, start, resume and makes the activity visible.
        controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        settle()
        return controller.get()
    }

    /** Taps a plan on the offer screen; returns the store's purchase screen that the app asked for. */
    fun choosePlan(activity: SingleActivity, plan: Int): Intent {
        click(activity, plan)
        // The app asks for the purchase screen's result; this takes it from Robolectric's queue so
        // answer can reply.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Answers the store's purchase screen as the store does, with its return code and message. */
    fun answer(activity: SingleActivity, purchaseScreen: Intent, returnCode: Int, message: String) {
        // Always RESULT_OK; the outcome is in returnCode, as RulesTest's cancel shows.
        val result = Intent().putExtra("returnCode", returnCode).putExtra("errMsg", message)
        shadowOf(activity).receiveResult(purchaseScreen, Activity.RESULT_OK, result)
        settle()
    }

    /** Buys the 1-month plan: the app pauses under the store's purchase screen and resumes after it. */
    fun buy(activity: SingleActivity): Intent {
        val purchaseScreen = choosePlan(activity, R.id.oneMonthContainer)
        // Paused before the answer and resumed after it, as Android delivers a result before
        // onResume.
        controller.pause()
        answer(activity, purchaseScreen, OrderStatusCode.ORDER_STATE_SUCCESS, "success")
        controller.resume()
        settle()
        return purchaseScreen
    }

    /** Runs what is due on the main thread, and lets the store answer. */
    fun settle() {
        // Idling past ANSWER_MILLIS also runs the store's delayed reply; 50 ms margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IapClient.ANSWER_MILLIS + 50))
    }

    /** Waits for work that runs on other threads (decoding, cropping, ffmpeg) to come back. */
    fun waitUntil(seconds: Long = 20, condition: () -> Boolean) {
        // Real time, since those threads don't follow the paused main looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Drained each round, so results posted back from those threads are handled.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // After the default 20 s, throws IllegalStateException "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** From the start, as an unpaid user closes the offer. */
    fun toStartScreen() = start().also { click(it, R.id.textClose) }

    /** From the start screen, picks the photo and keeps the whole of it. */
    fun toMouthScreen() = pickPhoto(toStartScreen())

    /**
     * Skips the crop screen's work: the uncropped path goes straight on to the mouth screen.
     */
    fun pickPhoto(activity: SingleActivity): SingleActivity {
        val path = photo().absolutePath
        navigate(activity, StartFragmentDirections.actionStartFragmentToCropImageFragment(path))
        navigate(activity, CropImageFragmentDirections.actionCropImageFragmentToLipsStickersFragment(path))
        return activity
    }

    /** Picks the first free mouth and takes it on with the mouth screen's OK. */
    fun toSoundScreen() = pickMouth(toMouthScreen())

    /** On the sound screen, with the microphone allowed, taps record in the sound sheet: a recording runs. */
    fun startRecording() = toSoundScreen().also {
        // Granted before the tap, so no permission request opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(it, R.id.sound_choose_button)
        click(it, R.id.buttonRecording)
    }

    fun pickMouth(activity: SingleActivity): SingleActivity {
        // Position 1 is the first mouth without a premium badge, as MouthTest checks.
        item(activity, R.id.recyclerViewMouth, 1).performClick()
        click(activity, R.id.ok)
        return activity
    }

    fun destination(activity: SingleActivity) =
        activity.findNavController(R.id.fragmentContainerView).currentDestination?.id

    fun screen(activity: SingleActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The newest fragment in the host is taken as the screen shown.
        return host.childFragmentManager.fragments.last()
    }

    fun navigate(activity: SingleActivity, directions: NavDirections) {
        activity.findNavController(R.id.fragmentContainerView).navigate(directions)
        settle()
    }

    fun click(activity: SingleActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /** Taps the toolbar's navigation icon. */
    fun toolbarBack(activity: SingleActivity) {
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbarStartFragment)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        settle()
    }

    fun menu(activity: SingleActivity, id: Int) {
        shadowOf(activity).clickMenuItem(id)
        settle()
    }

    fun item(activity: SingleActivity, recycler: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(recycler)
        // Scrolled and settled first so the holder is bound; the !! fails if it isn't.
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether the drawable is the resource's, which Resources hands out with one shared state. */
    fun isResource(drawable: android.graphics.drawable.Drawable?, id: Int) =
        drawable != null && drawable.constantState === RuntimeEnvironment.getApplication().getDrawable(id)!!.constantState

    fun touch(view: View, action: Int, vararg points: Pair<Float, Float>): Boolean {
        // Pointer ids equal their indexes 0, 1, …; down and event time are both now.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        val time = SystemClock.uptimeMillis()
        return view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /** Events that reached the analytics stand-in, as logged. */
    fun events(): List<String> = ShadowLog.getLogsForTag(LoggerApi.TAG).map { it.msg }

    fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are skipped, and blank texts are left out.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A photo of known size: left half red, right half blue. */
    fun photo(width: Int = 400, height: Int = 300): File {
        // Always the same file, so a second call overwrites the first.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLUE)
        canvas.drawRect(0f, 0f, width / 2f, height.toFloat(), Paint().apply { color = Color.RED })
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png")
        file.parentFile!!.mkdirs()
        // PNG keeps the two colours exact.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

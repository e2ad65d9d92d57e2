/*
 * Opens the crop screen on a 400×300 photo that is half red and half blue, drags the crop window's
 * left edge, then confirms with OK. It checks that the mouth screen receives the same path and
 * that a 300×300 cut has been written there.
 */
package com.jalvenor.makeyourpettalk

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.mouth.MouthStickersFragmentArgs
import com.jalvenor.makeyourpettalk.start.StartFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropTest {
    @Test
    fun draggedWindowIsCutOutAndTheMouthScreenOpensWithIt() {
        val activity = Device.toStartScreen()
        val photo = Device.photo(400, 300)
        Device.navigate(activity, StartFragmentDirections.actionStartFragmentToCropImageFragment(photo.absolutePath))

        val crop = activity.findViewById<View>(R.id.cropImageView)
        // The image fits inside the view and keeps its aspect ratio, so one image pixel spans
        // scale view pixels and the image is centred horizontally from left.
        val scale = minOf(crop.width / 400f, crop.height / 300f)
        val left = (crop.width - 400 * scale) / 2
        // Touching at left + 1 lands just inside the window's left edge. The press below is
        // retried until the view reports it handled, because the image loads off the main thread.
        val middle = crop.height / 2f
        // The window starts over the whole image; its left edge is dragged 100 image pixels in.
        Device.waitUntil { Device.touch(crop, MotionEvent.ACTION_DOWN, left + 1 to middle) }
        Device.touch(crop, MotionEvent.ACTION_MOVE, left + 1 + 100 * scale to middle)
        Device.touch(crop, MotionEvent.ACTION_UP, left + 1 + 100 * scale to middle)

        Device.menu(activity, R.id.ok)
        Device.waitUntil { Device.destination(activity) == R.id.lipsStickersFragment }
        val arguments = activity.findNavController(R.id.fragmentContainerView).currentBackStackEntry!!.arguments!!
        val path = MouthStickersFragmentArgs.fromBundle(arguments).absolutePath
        // The cut is saved over the picked photo, so the path passed on is unchanged while the
        // file now holds 300×300.
        assertEquals(photo.absolutePath, path)
        val cropped = BitmapFactory.decodeFile(path)
        assertEquals(300, cropped.width)
        assertEquals(300, cropped.height)
        // What was at x = 100..200 is red, the rest blue.
        assertEquals(Color.RED, nearest(cropped.getPixel(50, 150)))
        assertEquals(Color.BLUE, nearest(cropped.getPixel(250, 150)))
    }

    /**
     * Classes a pixel by its stronger channel, so slight blending from scaling does not fail an
     * exact colour match.
     */
    private fun nearest(pixel: Int) = if (Color.red(pixel) > Color.blue(pixel)) Color.RED else Color.BLUE
}

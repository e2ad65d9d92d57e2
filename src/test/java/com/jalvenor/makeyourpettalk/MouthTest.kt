/*
 * Drives the mouth screen reached through Device.toMouthScreen. One test checks premium badges,
 * the blocked event for a locked mouth, single selection, the one-shot preview animation and the
 * see-all sheet. The other test drags, pinches and turns the mouth, then checks that the sound
 * screen's arguments and its sticker carry the same position, size and rotation.
 */
package com.jalvenor.makeyourpettalk

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.sound.SoundFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MouthTest {
    /**
     * Reads the premium badge's visibility on a list item; Device.item scrolls to the item first
     * so its holder exists.
     */
    private fun badge(activity: SingleActivity, position: Int) =
        Device.item(activity, R.id.recyclerViewMouth, position).findViewById<View>(R.id.premium).visibility

    /**
     * An item counts as selected when its image background is the shared item_mouth_background
     * resource.
     */
    private fun selected(activity: SingleActivity, position: Int) = Device.isResource(
        Device.item(activity, R.id.recyclerViewMouth, position).findViewById<View>(R.id.itemImage).background,
        R.drawable.item_mouth_background)

    @Test
    fun blockedMouthLogsAndFreeMouthIsSelectedAloneAndPlays() {
        val activity = Device.toMouthScreen()
        val mouth = activity.findViewById<ImageView>(R.id.mouth)
        // For an unpaid user, positions 0 and 3 are locked and position 1 is free.
        assertEquals(View.VISIBLE, badge(activity, 0))
        assertEquals(View.INVISIBLE, badge(activity, 1))
        assertEquals(View.VISIBLE, badge(activity, 3))

        Device.item(activity, R.id.recyclerViewMouth, 3).performClick()
        assertTrue(Device.events().contains("blocked"))
        // A blocked tap leaves the preview empty and the item unselected.
        assertNull(mouth.background)
        assertTrue(!selected(activity, 3))

        Device.item(activity, R.id.recyclerViewMouth, 1).performClick()
        Device.item(activity, R.id.recyclerViewMouth, 2).performClick()
        // Picking another free mouth clears the earlier selection.
        assertTrue(selected(activity, 2))
        assertTrue(!selected(activity, 1))

        Device.click(activity, R.id.playAnim)
        val animation = mouth.background as AnimationDrawable
        assertEquals(3, animation.numberOfFrames)
        assertEquals(150, animation.getDuration(0))
        assertTrue(animation.isOneShot)

        Device.click(activity, R.id.seeAll)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bs).visibility)
        Device.click(activity, R.id.close_btn)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bs).visibility)
    }

    @Test
    fun draggedPinchedAndTurnedMouthReachesTheSoundScreen() {
        val activity = Device.toMouthScreen()
        Device.item(activity, R.id.recyclerViewMouth, 1).performClick()
        val mouth = activity.findViewById<ImageView>(R.id.mouth)
        val width = mouth.width
        val height = mouth.height

        // At rotation 0, the move from 10,10 to 40,30 adds 30 to the left margin and 20 to the top
        // margin, and the result is expected to be 80 and 70.
        Device.touch(mouth, MotionEvent.ACTION_DOWN, 10f to 10f)
        Device.touch(mouth, MotionEvent.ACTION_MOVE, 40f to 30f)
        // The second finger lands 50 px to the right of the first, so the pinch starts from a
        // distance of 50 at an angle of 0°.
        Device.touch(mouth, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f to 10f, 60f to 10f)
        // The fingers move twice as far apart and turn a quarter.
        Device.touch(mouth, MotionEvent.ACTION_MOVE, 10f to 10f, 10f to 110f)
        // Both fingers lift with no further moves, so size and rotation stay as the pinch set
        // them.
        Device.touch(mouth, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f to 10f, 10f to 110f)
        Device.touch(mouth, MotionEvent.ACTION_UP, 10f to 10f)
        Device.settle()

        Device.click(activity, R.id.ok)
        assertEquals(R.id.soundFragment, Device.destination(activity))
        val arguments = SoundFragmentArgs.fromBundle(activity.findNavController(R.id.fragmentContainerView).currentBackStackEntry!!.arguments!!)
        // x and y are the mouth's margins after the drag. Width and height are doubled by the
        // pinch, rotation is the quarter turn, and position is the picked list item.
        assertEquals(80, arguments.x)
        assertEquals(70, arguments.y)
        assertEquals(width * 2, arguments.width)
        assertEquals(height * 2, arguments.heigth)
        assertEquals(90f, arguments.rotation, 0.01f)
        assertEquals(1, arguments.position)

        // The sound screen lays its sticker out from those arguments, so the sticker repeats them
        // exactly.
        val sticker = activity.findViewById<ImageView>(R.id.sticker)
        val params = sticker.layoutParams as RelativeLayout.LayoutParams
        assertEquals(listOf(80, 70, width * 2, height * 2), listOf(params.leftMargin, params.topMargin, params.width, params.height))
        assertEquals(90f, sticker.rotation, 0.01f)
    }
}

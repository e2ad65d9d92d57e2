package com.jalvenor.makeyourpettalk

import android.view.View
import android.widget.RelativeLayout
import com.jalvenor.makeyourpettalk.utils.setOnTouchListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Makes a view inside a RelativeLayout follow the fingers: one finger moves it by its margins, two
 * fingers resize it with the pinch and rotate it with the angle between them.
 */
class StickerTouchListener {

    /**
     * Installs the gestures on view. The state below belongs to this one view, captured by the
     * lambdas. onTouched runs on each first finger down, before any move.
     */
    fun add(view: View, onTouched: (View) -> Unit) {
        // The touch points come in the view's own coordinates, which turn with it.
        var anchorX = 0f
        var anchorY = 0f
        // False until a finger is down, and again after a pinch, so the next one-finger move
        // re-anchors instead of jumping.
        var dragging = false
        // 0 means no pinch has begun; pointer moves are ignored then, which also avoids dividing
        // by zero.
        var startDistance = 0f
        var startAngle = 0f
        var startWidth = 0
        var startHeight = 0

        // The utils extension splits the events by action and passes their points.
        view.setOnTouchListener(
            actionDown = { x, y ->
                anchorX = x
                anchorY = y
                dragging = true
                onTouched(view)
            },
            actionPointerDown = { oldX, oldY, newX, newY ->
                dragging = false
                startDistance = hypot(newX - oldX, newY - oldY)
                startAngle = angle(oldX, oldY, newX, newY)
                startWidth = view.width
                startHeight = view.height
            },
            actionMove = { x, y ->
                if (!dragging) {
                    // The first move after a pinch only takes the finger that stayed.
                    anchorX = x
                    anchorY = y
                    dragging = true
                } else {
                    // The shift is measured in the view's turned frame, and turning it by the
                    // rotation gives the shift in the parent. At 90°, dx 10 and dy 0 move the left
                    // margin by 0 and the top margin by 10.
                    val radians = Math.toRadians(view.rotation.toDouble())
                    // The anchor stays put: the view moves with the finger, so in its own
                    // coordinates the finger keeps coming back near the anchor.
                    val dx = x - anchorX
                    val dy = y - anchorY
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    // toInt drops any part of a pixel on each move.
                    params.leftMargin += (dx * cos(radians) - dy * sin(radians)).toInt()
                    params.topMargin += (dx * sin(radians) + dy * cos(radians)).toInt()
                    view.layoutParams = params
                }
            },
            actionPointerMove = { oldX, oldY, newX, newY, _ ->
                if (startDistance > 0f) {
                    // Scale is taken against the size at pinch start, so it doesn't compound.
                    // Fingers 50 apart then 100 give scale 2, twice the size.
                    val scale = hypot(newX - oldX, newY - oldY) / startDistance
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    params.width = (startWidth * scale).toInt()
                    params.height = (startHeight * scale).toInt()
                    view.layoutParams = params
                    // The angle change since the pinch began is added; MouthTest's one move from
                    // 0° to 90° turns the view by 90.
                    view.rotation += angle(oldX, oldY, newX, newY) - startAngle
                }
            },
            actionUp = { _, _ -> dragging = false }
        )
    }

    /**
     * Degrees from the first finger to the second, in -180..180 from atan2.
     */
    private fun angle(x0: Float, y0: Float, x1: Float, y1: Float): Float =
        Math.toDegrees(atan2((y1 - y0).toDouble(), (x1 - x0).toDouble())).toFloat()
}

/*
 * Splits a view's touch stream into optional lambdas per action. The init lambda sees every event
 * first, and then the masked action code picks at most one other callback.
 */
package com.jalvenor.makeyourpettalk.utils

import android.view.MotionEvent
import android.view.View

fun View.setOnTouchListener(
    init: ((event: MotionEvent) -> Unit)? = null,
    actionDown: ((x: Float, y: Float) -> Unit)? = null,
    actionPointerDown: ((oldX: Float, oldY: Float, newX: Float, newY: Float) -> Unit)? = null,
    actionMove: ((x: Float, y: Float) -> Unit)? = null,
    actionPointerMove: ((oldX: Float, oldY: Float, newX: Float, newY: Float, event: MotionEvent) -> Unit)? = null,
    actionUp: ((x: Float, y: Float) -> Unit)? = null,
    actionPointerUp: ((x: Float, y: Float) -> Unit)? = null
) {
    setOnTouchListener { _, event ->
        init?.invoke(event)
        // Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them. ACTION_CANCEL and other actions reach no callback.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> actionDown?.invoke(event.x, event.y)
            MotionEvent.ACTION_UP -> actionUp?.invoke(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                // With two or more fingers down, only pointers at index 0 and 1 are reported.
                if (event.pointerCount > 1) {
                    actionPointerMove?.invoke(event.getX(0), event.getY(0), event.getX(1), event.getY(1), event)
                } else {
                    actionMove?.invoke(event.x, event.y)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown?.invoke(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
            }
            // event.x and event.y belong to pointer index 0, which is not necessarily the finger
            // that was lifted.
            MotionEvent.ACTION_POINTER_UP -> actionPointerUp?.invoke(event.x, event.y)
        }
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // never run.
        true
    }
}

/*
 * Turns the insets the content view receives into a keyboard height measured above the navigation
 * bar, and tells the listener only when that height changes. Nothing is reported until init has
 * run.
 */
package com.jalvenor.makeyourpettalk.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Reports the soft keyboard's height, 0 when it closes, from the window insets the content view
 * receives.
 */
class HeightProvider(private val activity: Activity) {

    private var listener: HeightListener? = null
    private var lastHeight = 0

    fun init(): HeightProvider {
        val content = activity.findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // For example, a 300 px keyboard over a 48 px navigation bar gives 252, and a closed
            // keyboard clamps 0 - 48 to 0.
            val height = (keyboard - navigation).coerceAtLeast(0)
            if (height != lastHeight) {
                lastHeight = height
                listener?.onHeightChanged(height)
            }
            // Still lets the view apply the insets as it does by default.
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        return this
    }

    fun setHeightListener(listener: HeightListener?) {
        this.listener = listener
    }

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }
}

package com.jalvenor.makeyourpettalk

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start in its host: `mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`
 * runs SsdApplication and the launcher activity under Robolectric, lets the splash finish and
 * prints the screen that shows and its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    /**
     * Asserts nothing; it shows what a fresh install opens on.
     */
    @Test
    fun start() {
        val activity = Device.start()
        // The screen is the fragment on top of the navigation host.
        println("Screen: " + Device.screen(activity).javaClass.simpleName)
        Device.texts(activity.window.decorView).forEach { println("  $it") }
    }
}

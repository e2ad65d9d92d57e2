/*
 * Drives the start screen through Robolectric: a gallery pick, a refused gallery permission, a
 * camera capture and the settings menu. Each test opens the start screen through Device, acts on
 * it, and then reads the navigation destination, the activities the app started, or the logged
 * events. cropPath reads the file that the crop screen received as its navigation argument.
 * Device.settle must run after each result is delivered, and before any check on navigation.
 */
package com.jalvenor.makeyourpettalk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.navigation.findNavController
import com.jalvenor.makeyourpettalk.crop.CropImageFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    /**
     * This is a getter, so each use takes a fresh shadow of the application. It is used to grant
     * or deny permissions and to read the activities that the application started.
     */
    private val application get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * This fails at once unless the crop screen is the current destination. It then reads the Safe
     * Args bundle of the current back stack entry, and the !! throws if either the entry or its
     * arguments are absent.
     */
    private fun cropPath(activity: SingleActivity): String {
        assertEquals(R.id.cropImageFragment, Device.destination(activity))
        val arguments = activity.findNavController(R.id.fragmentContainerView).currentBackStackEntry!!.arguments!!
        return CropImageFragmentArgs.fromBundle(arguments).absolutePath
    }

    @Test
    fun galleryPickIsSavedAsJpegAndOpensTheCropScreen() {
        val activity = Device.toStartScreen()
        // The permission is granted before the tap, so the first activity started for a result
        // should be the chooser and not a permission request.
        application.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Device.click(activity, R.id.gallery)

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // The chooser carries the real pick intent in EXTRA_INTENT.
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // The result goes back against the chooser intent, with a file Uri for the test photo as
        // its data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Device.photo())))
        Device.settle()

        val path = cropPath(activity)
        assertTrue(path.endsWith(".jpg"))
        // inJustDecodeBounds reads only the header, which gives the type and size without decoding
        // any pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        assertEquals("image/jpeg", options.outMimeType)
        assertEquals(400, options.outWidth)
    }

    @Test
    fun deniedGalleryPermissionChangesNothing() {
        val activity = Device.toStartScreen()
        application.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Device.click(activity, R.id.gallery)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        Device.settle()

        // The one activity started for a result carries the permission request's code. The queue
        // is empty after that, so the denial started no picker.
        assertEquals(request.requestCode, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(R.id.startFragment, Device.destination(activity))
    }

    @Test
    fun cameraCaptureOpensTheCropScreen() {
        val activity = Device.toStartScreen()
        application.grantPermissions(Manifest.permission.CAMERA)
        Device.click(activity, R.id.camera)

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val capture = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The app names the Uri the capture must go to. The test plays the camera by writing the
        // photo there, which is why the returned Intent holds no data.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write(Device.photo().readBytes()) }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent())
        Device.settle()

        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(cropPath(activity), options)
        assertEquals(300, options.outHeight)
    }

    @Test
    fun settingsOpenFromTheMenuAndTheirPrivacyRowOpensTheAddress() {
        val activity = Device.toStartScreen()
        Device.menu(activity, R.id.optionsMenu)
        assertEquals(R.id.settingsFragment, Device.destination(activity))
        // Opening settings through the menu must also record the show.settings event.
        assertTrue(Device.events().contains("show.settings"))

        Device.click(activity, R.id.privacyPolicy)
        val browser = application.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The privacy row opens a view intent whose data is the privacy address.
        assertEquals("https://privacy-cn.appmaker.example/api/v3/privacy/", browser.dataString)

        // Toolbar back leaves settings and returns to the start screen.
        Device.toolbarBack(activity)
        assertEquals(R.id.startFragment, Device.destination(activity))
    }
}

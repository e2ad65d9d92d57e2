/*
 * Asks a fragment's user for read-storage permission and, once it is granted, opens a system
 * chooser for content of a given MIME type, handing the picked Uri to the caller. Both launchers
 * are registered when the handler is constructed, so it has to be created while the fragment can
 * still register for results. The flow goes like this: checkPermissionAndPickImage stores the
 * callbacks and options in mutable fields, the permission result then runs pickImage or the denial
 * callback, and the pick result delivers the Uri.
 */
package com.jalvenor.makeyourpettalk.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ImagePermissionHandler(
    private var fragment: Fragment?,
) {

    private var imageUriReadyCallback: ((Uri?) -> Unit)? = null
    private var permissionDeniedCallback: (() -> Unit)? = null

    private var imageType = "image/*"
    private var imageTitle = "Title"

    private val pickImageLauncher: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled pick invokes no callback at all, so the caller gets neither a success
            // nor a denial.
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = it.data?.data
                imageUriReadyCallback?.invoke(uri)
            }
        }

    private val requestImagePermissionLauncher: ActivityResultLauncher<String>? =
        fragment?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionsGranted ->
            if (permissionsGranted) {
                pickImage()
            } else {
                permissionDeniedCallback?.invoke()
            }
        }

    fun checkPermissionAndPickImage(
        onSuccess: (Uri?) -> Unit,
        permissionDenied: () -> Unit,
        type: String = "image/*",
        title: String = "Title",
    ) {
        // These fields are read later when the asynchronous results arrive, so a second call
        // before those results replaces the earlier callbacks and options.
        imageType = type
        imageTitle = title
        imageUriReadyCallback = onSuccess
        permissionDeniedCallback = permissionDenied
        requestImagePermissionLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun pickImage() {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT;
        intent.type = imageType
        pickImageLauncher?.launch(
            Intent.createChooser(
                intent, imageTitle
            )
        )
    }

    /**
     * Only drops the fragment reference; launchers registered at construction stay as they are.
     */
    fun onDestroy() {
        fragment = null
    }
}

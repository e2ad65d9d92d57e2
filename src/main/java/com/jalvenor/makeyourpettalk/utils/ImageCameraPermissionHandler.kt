/*
 * Asks for the CAMERA permission and, once it is granted, starts the camera through a chooser that
 * tells it to write the photo to a new temp file shared through a FileProvider Uri.
 * checkPermissionAndPickImage stores the callbacks and title; the permission result then calls
 * either pickImage or the denied callback, and a RESULT_OK from the camera hands the saved file's
 * Uri to the success callback. The Uri is kept in photoURI between launch and result, since the
 * capture writes to that file rather than returning the image.
 */
package com.jalvenor.makeyourpettalk.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ImageCameraPermissionHandler(private var fragment: Fragment?) {
    private var imageType: String = "image/*"
    private var imageTitle: String = "Title"
    private lateinit var photoURI: Uri
    private var imageUriReadyCallback: ((Uri) -> Unit)? = null
    private var permissionDeniedCallback: (() -> Unit)? = null

    /**
     * Both launchers are registered when the handler is built, so it must be created while the
     * fragment can still register, before it is started; with a null fragment they stay null and
     * launching does nothing.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                imageUriReadyCallback?.invoke(photoURI)
            }
        }

    private val requestImagePermissionLauncher: ActivityResultLauncher<String>? =
        fragment?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                pickImage()
            } else {
                permissionDeniedCallback?.invoke()
            }
        }

    fun checkPermissionAndPickImage(
        onSuccess: (Uri) -> Unit,
        permissionDenied: () -> Unit,
        type: String = "image/*",
        title: String = "Title") {
        imageType = type
        imageTitle = title
        imageUriReadyCallback = onSuccess
        permissionDeniedCallback = permissionDenied
        requestImagePermissionLauncher?.launch(Manifest.permission.CAMERA)
    }

    private fun pickImage() {
        val pickImageIntent = Intent().apply {
            action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        pickImageIntent.resolveActivity(fragment!!.requireContext().packageManager)
        val photoFile: File = createImageFile()
        val photoURI: Uri = FileProvider.getUriForFile(
            fragment!!.requireContext(),
            "com.example.android.fileprovider",
            photoFile
        )
        this.photoURI = photoURI
        pickImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

        val chooserIntent = Intent.createChooser(pickImageIntent, imageTitle)
        pickImageLauncher?.launch(chooserIntent)
    }

    fun onDestroy() {
        fragment = null
    }

    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // createTempFile adds its own unique part after the timestamp prefix, so two photos taken
        // in the same second still get separate files in the app's pictures folder.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            fragment?.requireContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }
}

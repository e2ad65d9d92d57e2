/*
 * Asks an activity's user for the record-audio permission and routes the answer to one of two
 * callbacks stored by checkPermission. The launcher is registered at construction, so the handler
 * has to be created while the activity can still register for results.
 */
package com.jalvenor.makeyourpettalk.utils

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class RecordAudioPermissionHandler(
    private var activity: AppCompatActivity?,
) {

    private var permissionGrantedCallback: (() -> Unit)? = null
    private var permissionDeniedCallback: (() -> Unit)? = null


    private val requestRecordPermissionLauncher: ActivityResultLauncher<String>? =
        activity?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionsGranted ->
            if (permissionsGranted) {
                permissionGrantedCallback?.invoke()
            } else {
                permissionDeniedCallback?.invoke()
            }
        }

    /**
     * Each call overwrites the stored pair, so only the latest caller's callbacks receive a
     * pending result.
     */
    fun checkPermission(onSuccess: () -> Unit, permissionDenied: () -> Unit) {
        permissionGrantedCallback = onSuccess
        permissionDeniedCallback = permissionDenied
        requestRecordPermissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
    }

    fun onDestroy() {
        activity = null
    }
}

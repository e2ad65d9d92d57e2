/*
 * Holds the path of an image file, exposes that file to observers as a content URI built through
 * FileProvider, and writes a cropped bitmap back over the same file. setPath must run before
 * getImagePath, because both read path with a non-null assertion.
 */
package com.jalvenor.makeyourpettalk.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class CropImageFragmentViewModel: ViewModel() {
    private val _uri = MutableLiveData<Uri>()
    val uri: LiveData<Uri>
    get() = _uri
    private var path: String? = null

    fun setPath(pathFromArgs: String, context: Context) {
        path = pathFromArgs
        getUriFromPath(context)
    }

    private fun getUriFromPath(context: Context) {
        val file = File(path!!)
        // FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
        // authority is declared, or when the file lies outside its configured paths.
        _uri.value = FileProvider.getUriForFile(
            context,
            "com.example.android.fileprovider", file)
    }

    fun getImagePath(inImage: Bitmap): String? {
        var fos: FileOutputStream? = null
        val file = File(path!!)
        try {
            fos = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // JPEG at quality 100 replaces the earlier contents of the file at path.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        try {
            fos!!.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Returns the file's path taken from a file URI, not the content URI held in uri.
        return Uri.fromFile(file).path
    }
}
